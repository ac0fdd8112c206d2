// Stand-in for QSL's CommandRegistrationCallback: commands registered into the server's dispatcher.
package org.quiltmc.qsl.command.api;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import org.quiltmc.qsl.base.api.event.Event;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, buildContext, environment) ->
            listeners.forEach(l -> l.registerCommands(dispatcher, buildContext, environment)));

    void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 buildContext,
            class_2170.class_5364 environment);
}
