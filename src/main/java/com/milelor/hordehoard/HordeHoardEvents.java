package com.milelor.hordehoard;

import com.mojang.brigadier.CommandDispatcher;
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

import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Loader-agnostic event fan-out.
 *
 * Every method here is called from the loader-specific subscriber classes
 * (e.g. com.milelor.hordehoard.neoforge.HordeHoardNeoForgeEvents) and runs the
 * procedures in a fixed order.
 *
 * Conventions:
 * - The living tick and attack handlers skip the client side themselves.
 * - A procedure that returns {@code true} asks for the attack to be
 *   cancelled.
 */
public final class HordeHoardEvents {

    private HordeHoardEvents() {
        // Static entry point only.
    }

    /** LivingTickEvent — server side. */
    public static void onLivingTick(LivingEntity entity) {
        // Client-side calls stop here, so none of the procedures below runs on the client level.
        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            return;
        }
        // The position is read once, and the same x, y, z goes to all four procedures, even if an
        // earlier one moves the entity.
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        // The order is fixed. Each procedure sees whatever state the previous ones left on the
        // entity.
        HordeTickProcedure.execute(level, x, y, z, entity);
        IntelligentTickProcedure.execute(level, x, y, z, entity);
        IronGolemTickProcedure.execute(level, x, y, z, entity);
        LeapTickProcedure.execute(level, x, y, z, entity);
    }

    /**
     * LivingAttackEvent — server side.
     *
     * @return {@code true} if the event should be cancelled.
     */
    public static boolean onLivingAttack(LivingEntity entity, DamageSource source) {
        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            // The client side never asks for a cancel.
            return false;
        }
        // Both sources are read once up front. The dash-away and swoosh procedures get the first
        // one, and the golem-attacked procedure gets the second.
        Entity sourceEntity = source.m_7639_();
        Entity immediateSource = source.m_7640_();

        boolean cancel = false;

        // Runs before any cancel decision, so it fires even for attacks that end up cancelled.
        HordeStopMultiplyingProcedure.execute(entity);

        // Uses |= rather than ||, so later procedures still run after one has already asked to
        // cancel.
        cancel |= IntelligentDashAwayProcedure.execute(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                entity, sourceEntity);

        cancel |= IronGolemAttackedProcedure.execute(entity, immediateSource);

        // These two run whether or not the attack is cancelled, and they never affect the result.
        IronGolemHealCooldownProcedure.execute(entity);
        IronGolemSwooshProcedure.execute(level, sourceEntity);

        return cancel;
    }

    /** EntityJoinLevelEvent. */
    public static void onEntityJoinLevel(Entity entity) {
        IntelligentSpawnsProcedure.execute(entity);
    }

    /** LevelEvent.Load. */
    public static void onLevelLoad(LevelAccessor level) {
        // There is no side check here, unlike the tick and attack handlers.
        TeamMakerProcedure.execute(level);
    }

    /** ServerTickEvent END — server side. */
    public static void onServerTickEnd(MinecraftServer server) {
        HordeSpawnerProcedure.onServerTick(server);
    }

    /** RegisterCommandsEvent. */
    public static void onRegisterCommands(CommandDispatcher<class_2168> dispatcher) {
        HordeHoardCommands.register(dispatcher);
    }
}
