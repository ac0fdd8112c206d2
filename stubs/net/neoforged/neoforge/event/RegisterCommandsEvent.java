// Stand-in for NeoForge's RegisterCommandsEvent: hands out the server's command dispatcher.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.class_2168;
import net.neoforged.bus.api.Event;

/**
 * Only the dispatcher; NeoForge's also has getBuildContext.
 */
public final class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<class_2168> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }
}
