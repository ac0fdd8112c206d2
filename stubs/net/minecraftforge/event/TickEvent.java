// Stand-in for Forge's TickEvent: ServerTickEvent with its phase (old API) and Post, fired at the end of a server tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class TickEvent {
    public enum Phase { START, END }

    public static class ServerTickEvent {
        public final Phase phase;
        private final MinecraftServer server;

        protected ServerTickEvent(Phase phase, MinecraftServer server) {
            this.phase = phase;
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }

        public static final class Post extends ServerTickEvent {
            public static final EventBus<Post> BUS = new EventBus<>();

            public Post(MinecraftServer server) {
                super(Phase.END, server);
            }

            public MinecraftServer server() {
                return getServer();
            }
        }
    }
}
