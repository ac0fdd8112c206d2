/*
 * Fans loader events out to the mod's procedure classes: living-entity ticks, incoming hits,
 * entity joins, level loads, server ticks and command registration. Each handler keeps no state
 * and only forwards its arguments. The tick and hit handlers act only when method_73183 returns a
 * class_3218, and otherwise do nothing.
 */
package com.milelor.hordehoard.event;

import com.mojang.brigadier.CommandDispatcher;
import com.milelor.hordehoard.HordeHoardWorkQueue;
import com.milelor.hordehoard.command.HordeHoardCommands;
import com.milelor.hordehoard.procedures.HordeSpawnerProcedure;
import com.milelor.hordehoard.procedures.HordeStopMultiplyingProcedure;
import com.milelor.hordehoard.procedures.HordeTickProcedure;
import com.milelor.hordehoard.procedures.IntelligentDashAwayProcedure;
import com.milelor.hordehoard.procedures.IntelligentSpawnsProcedure;
import com.milelor.hordehoard.procedures.IntelligentTickProcedure;
import com.milelor.hordehoard.procedures.IronGolemAttackedProcedure;
import com.milelor.hordehoard.procedures.IronGolemHealCooldownProcedure;
import com.milelor.hordehoard.procedures.IronGolemSwooshProcedure;
import com.milelor.hordehoard.procedures.IronGolemTickProcedure;
import com.milelor.hordehoard.procedures.LeapTickProcedure;
import com.milelor.hordehoard.procedures.TeamMakerProcedure;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Loader-agnostic entry points for Horde Hoard's gameplay behavior.
 *
 * <p>Each loader module wires these methods to its own events; the procedure logic
 * itself lives in the procedure classes.
 */
public final class HordeHoardEvents {

    private HordeHoardEvents() {
    }

    /**
     * Coordinates are read once, before any procedure runs. If an earlier procedure moves the
     * entity, the later ones still receive the starting position. The four procedures run in this
     * fixed order on every call.
     */
    public static void onLivingTick(class_1309 entity) {
        if (!(entity.method_73183() instanceof class_3218 level))
            return;
        double x = entity.method_23317();
        double y = entity.method_23318();
        double z = entity.method_23321();
        HordeTickProcedure.execute(level, x, y, z, entity);
        IntelligentTickProcedure.execute(level, x, y, z, entity);
        IronGolemTickProcedure.execute(level, x, y, z, entity);
        LeapTickProcedure.execute(level, x, y, z, entity);
    }

    /**
     * Returns {@code true} when the hit should be cancelled.
     */
    public static boolean onLivingAttacked(class_1309 entity, class_1282 source) {
        // Outside a class_3218 the hit is never cancelled and no procedure runs.
        if (!(entity.method_73183() instanceof class_3218 level))
            return false;
        class_1297 attacker = source.method_5529();
        // These three run on every qualifying hit, before either procedure that can cancel it, so
        // they take effect even when the hit is then cancelled. The attacker is passed on
        // unchecked.
        HordeStopMultiplyingProcedure.execute(entity);
        IronGolemHealCooldownProcedure.execute(entity);
        IronGolemSwooshProcedure.execute(level, attacker);
        // A true result from the dash-away procedure cancels the hit at once and skips
        // IronGolemAttackedProcedure. Otherwise that procedure alone decides, using
        // source.method_5526() rather than the attacker.
        if (IntelligentDashAwayProcedure.execute(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity, attacker))
            return true;
        return IronGolemAttackedProcedure.execute(entity, source.method_5526());
    }

    public static void onEntityJoinLevel(class_1297 entity, class_3218 level) {
        IntelligentSpawnsProcedure.execute(level, entity);
    }

    public static void onLevelLoad(class_3218 level) {
        TeamMakerProcedure.execute(level);
    }

    public static void onServerTick(MinecraftServer server) {
        // Queued work drains before the spawner, so work queued this tick counts down from the next.
        HordeHoardWorkQueue.onServerTickEnd();
        HordeSpawnerProcedure.onServerTick(server);
    }

    public static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        HordeHoardCommands.register(dispatcher);
    }
}
