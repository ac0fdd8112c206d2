/*
 * Registers one command literal behind a single requires check, with four routes: bare, "at
 * <targets>", "clump" and "clump at <targets>". Each route takes an optional count from 1 to 1000,
 * or else uses HordeSpawnerProcedure.DEFAULT_HORDE_SIZE. Every route ends in spawnFor, which picks
 * the ring or clump spawner by Shape, reports the number spawned to the command source and returns
 * it as the command result.
 */
package com.milelor.hordehoard.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.milelor.hordehoard.procedures.HordeSpawnerProcedure;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Server-side {@code /horde} command tree: spawn a horde around yourself or around selected
 * players, in a ring or in a tight clump. Spawning goes through {@link HordeSpawnerProcedure}.
 */
public final class HordeHoardCommands {
    /** Formation around the target. */
    private enum Shape {
        RING,
        CLUMP
    }

    private HordeHoardCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate sits on the root literal, so every branch below it shares the
        // same check.
        dispatcher.register(class_2170.method_9247("horde")
                .requires(class_2170.method_71774(class_2170.field_31839))
                // Spawn around yourself (ring).
                .executes(ctx -> spawnAtSelf(ctx, HordeSpawnerProcedure.DEFAULT_HORDE_SIZE, Shape.RING))
                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 1000))
                        .executes(ctx -> spawnAtSelf(ctx, IntegerArgumentType.getInteger(ctx, "count"), Shape.RING)))
                // Spawn around the selected players (ring).
                .then(class_2170.method_9247("at")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(ctx -> spawnAtTargets(ctx, HordeSpawnerProcedure.DEFAULT_HORDE_SIZE, Shape.RING))
                                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 1000))
                                        .executes(ctx -> spawnAtTargets(ctx, IntegerArgumentType.getInteger(ctx, "count"), Shape.RING)))))
                // ── Clump forms ───────────────────────────
                .then(class_2170.method_9247("clump")
                        .executes(ctx -> spawnAtSelf(ctx, HordeSpawnerProcedure.DEFAULT_HORDE_SIZE, Shape.CLUMP))
                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 1000))
                                .executes(ctx -> spawnAtSelf(ctx, IntegerArgumentType.getInteger(ctx, "count"), Shape.CLUMP)))
                        .then(class_2170.method_9247("at")
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(ctx -> spawnAtTargets(ctx, HordeSpawnerProcedure.DEFAULT_HORDE_SIZE, Shape.CLUMP))
                                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 1000))
                                                .executes(ctx -> spawnAtTargets(ctx, IntegerArgumentType.getInteger(ctx, "count"), Shape.CLUMP))))))
        );
    }

    /**
     * Uses the executing player when the source is one. For a non-player source, method_9207
     * throws; the command then sends an error message and returns 0 instead of letting the
     * exception escape.
     */
    private static int spawnAtSelf(CommandContext<class_2168> ctx, int count, Shape shape) {
        class_3222 player;
        try {
            player = ctx.getSource().method_9207();
        } catch (CommandSyntaxException e) {
            ctx.getSource().method_9213(class_2561.method_43470("/horde must be run by a player (or use /horde at <player>)"));
            return 0;
        }
        return spawnFor(ctx, player, count, shape);
    }

    /**
     * Sums the spawn counts over all selected players: three targets that each get 10 mobs return
     * 30. A selector failure propagates as CommandSyntaxException to the dispatcher.
     */
    private static int spawnAtTargets(CommandContext<class_2168> ctx, int count, Shape shape) throws CommandSyntaxException {
        Collection<class_3222> targets = class_2186.method_9312(ctx, "targets");
        int total = 0;
        for (class_3222 target : targets) {
            total += spawnFor(ctx, target, count, shape);
        }
        return total;
    }

    private static int spawnFor(CommandContext<class_2168> ctx, class_3222 target, int count, Shape shape) {
        // The switch expression covers both Shape values, so it needs no default branch. Both
        // spawners receive the object from target.method_51469() together with the target itself.
        int spawned = switch (shape) {
            case RING -> HordeSpawnerProcedure.spawnHordeAround(target.method_51469(), target, count);
            case CLUMP -> HordeSpawnerProcedure.spawnHordeClump(target.method_51469(), target, count);
        };
        String shapeName = shape == Shape.CLUMP ? "clump" : "ring";
        // Reports spawned, the value the spawner returned, rather than the count that was
        // requested.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Spawned " + shapeName + " of " + spawned
                + " mobs around " + target.method_5477().getString()), true);
        return spawned;
    }
}
