/*
 * Routes Forge game events to the shared procedures. Server-side living ticks run four per-entity
 * tick procedures, and attacks run damage-related procedures, two of which may cancel the attack.
 * Entities joining a level, level loads and command registration each hand off to one procedure.
 * At the end of every server tick the work queue is advanced before the horde spawner runs.
 */
package com.milelor.hordehoard.forge.event;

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

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge event wiring.
 *
 * <p>Every handler only delegates to the shared procedures in the {@code procedures} package.
 */
@Mod.EventBusSubscriber(modid = "horde_hoard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HordeHoardForgeEvents {
	private HordeHoardForgeEvents() {
	}

	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		// The tick procedures run only on the logical server; client copies of entities are
		// skipped.
		if (entity.level().isClientSide()) {
			return;
		}

		// The position is read once and the same coordinates go to all four procedures.
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();

		HordeTickProcedure.execute(entity.level(), x, y, z, entity);
		IntelligentTickProcedure.execute(entity.level(), x, y, z, entity);
		IronGolemTickProcedure.execute(entity.level(), x, y, z, entity);
		LeapTickProcedure.execute(entity.level(), x, y, z, entity);
	}

	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event) {
		LivingEntity self = event.getEntity();
		// The source entity is the one responsible for the damage, while the direct entity is what
		// actually hit, such as a projectile; either may be null.
		Entity src = event.getSource().getEntity();
		Entity directSrc = event.getSource().getDirectEntity();
		double x = self.getX();
		double y = self.getY();
		double z = self.getZ();

		// These two run for every attack, even one a later step cancels.
		HordeStopMultiplyingProcedure.execute(self);
		IronGolemHealCooldownProcedure.execute(self);

		if (src != null) {
			IronGolemSwooshProcedure.execute(self.level(), src);
		}

		// A successful dash-away cancels the attack entirely.
		if (src != null && IntelligentDashAwayProcedure.execute(self.level(), x, y, z, self, src)) {
			event.setCanceled(true);
			return;
		}

		// Reached only when no dash-away happened, and it checks the direct entity rather than the
		// responsible one.
		if (directSrc != null && IronGolemAttackedProcedure.execute(self, directSrc)) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
		IntelligentSpawnsProcedure.execute(event.getLevel(), event.getEntity());
	}

	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		TeamMakerProcedure.execute(event.getLevel());
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent.Post event) {
		// Work queued for this tick runs before the spawner's per-tick step.
		HordeHoardWorkQueue.onServerTickEnd();
		HordeSpawnerProcedure.onServerTick(event.getServer());
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		HordeHoardCommands.register(event.getDispatcher());
	}
}
