// Stand-in for Minecraft's ServerLevel: every level the stand-in server makes is one.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        super(server);
    }
}
