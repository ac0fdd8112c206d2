// Stand-in for Minecraft's Level under its Mojang name, layered on the intermediary ServerWorld.
package net.minecraft.world.level;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public abstract class Level extends class_3218 {
    protected Level(MinecraftServer server) {
        super(server);
    }

    public boolean isClientSide() {
        return false;
    }
}
