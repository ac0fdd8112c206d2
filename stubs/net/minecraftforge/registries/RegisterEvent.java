// Stand-in for Forge's RegisterEvent: the mod-bus registration stage, posted once after mod construction.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterEvent {
    public static EventBus<RegisterEvent> getBus(BusGroup group) {
        return group.bus(RegisterEvent.class);
    }
}
