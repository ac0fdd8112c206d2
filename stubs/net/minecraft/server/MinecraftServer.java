// Stand-in for Minecraft's MinecraftServer: its levels, scoreboard, operators, command dispatcher and tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.level.ServerLevel;
import standin.Hooks;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_2995 scoreboard = new class_2995();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final Set<String> operators = new HashSet<>();

    /**
     * Makes a single level, then runs every level-load hook on it; Minecraft's server makes one
     * level per dimension.
     */
    public void method_3786() {
        levels.put(class_1937.field_25179, new ServerLevel(this));
        for (class_3218 level : levels.values())
            for (Consumer<class_3218> hook : Hooks.LEVEL_LOAD)
                hook.accept(level);
    }

    public Iterable<class_3218> method_3738() {
        return levels.values();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return levels.get(key);
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public CommandDispatcher<class_2168> dispatcher() {
        return dispatcher;
    }

    public void tick() {
        for (class_3218 level : levels.values())
            level.tick();
        for (Consumer<MinecraftServer> hook : Hooks.SERVER_TICK_END)
            hook.accept(this);
    }
}
