// Stand-in for Forge's RegisterCommandsEvent: hands out the server's command dispatcher.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.class_2168;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Only the dispatcher; Forge's also has getBuildContext.
 */
public final class RegisterCommandsEvent {
    public static final EventBus<RegisterCommandsEvent> BUS = new EventBus<>();
    private final CommandDispatcher<class_2168> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }
}
