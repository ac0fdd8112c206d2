// Stand-in for QSL's ServerTickEvents: END, after each server tick.
package org.quiltmc.qsl.lifecycle.api.event;

import net.minecraft.server.MinecraftServer;
import org.quiltmc.qsl.base.api.event.Event;

public final class ServerTickEvents {
    public static final Event<End> END = new Event<>(listeners -> server ->
            listeners.forEach(l -> l.endServerTick(server)));

    public interface End {
        void endServerTick(MinecraftServer server);
    }
}
