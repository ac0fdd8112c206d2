// Stand-in for Forge's ModConfigEvent: Loading (first load) and Reloading, posted on the mod's bus group.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Forge's also has Unloading; here only Loading and Reloading exist.
 */
public class ModConfigEvent {
    private final ModConfig config;

    protected ModConfigEvent(ModConfig config) {
        this.config = config;
    }

    public ModConfig getConfig() {
        return config;
    }

    public static final class Loading extends ModConfigEvent {
        public Loading(ModConfig config) {
            super(config);
        }

        public static EventBus<Loading> getBus(BusGroup group) {
            return group.bus(Loading.class);
        }
    }

    public static final class Reloading extends ModConfigEvent {
        public Reloading(ModConfig config) {
            super(config);
        }

        public static EventBus<Reloading> getBus(BusGroup group) {
            return group.bus(Reloading.class);
        }
    }
}
