// Stand-in for Minecraft's ServerCommandSource: who runs a command, where, and with which permission level.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import standin.Hooks;

public class class_2168 {
    private static final SimpleCommandExceptionType REQUIRES_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;
    private final String name;

    public class_2168(MinecraftServer server, class_1297 entity, int level, String name) {
        this.server = server;
        this.entity = entity;
        this.level = level;
        this.name = name;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player)
            return player;
        throw REQUIRES_PLAYER.create();
    }

    public void method_9213(class_2561 message) {
        Hooks.print("[" + name + "] error: " + message.getString());
    }

    /**
     * Ignores broadcastToOps: the game's source also sends the message to operators when it is
     * true, but this stub only prints it.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        Hooks.print("[" + name + "] " + message.get().getString());
    }
}
