// Stand-in for QSL's ServerWorldLoadEvents: LOAD, each level once the server has made it.
package org.quiltmc.qsl.lifecycle.api.event;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;
import org.quiltmc.qsl.base.api.event.Event;

public final class ServerWorldLoadEvents {
    public static final Event<Load> LOAD = new Event<>(listeners -> (server, level) ->
            listeners.forEach(l -> l.loadWorld(server, level)));

    public interface Load {
        void loadWorld(MinecraftServer server, class_3218 level);
    }
}
