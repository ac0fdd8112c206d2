/*
 * Runs once per tick for one entity at (x, y, z) and only acts on horde-tagged entities. Adult
 * grave robbers standing on a hidden-zombie block with a target use the thinking effect as a
 * countdown: a small random chance starts a 200-tick cycle, and the remaining duration drives arm
 * swings, particles and finally one reinforcement zombie. Otherwise, stacking lifts the entity
 * whenever another horde member overlaps it, can pass fire and a speed effect along, and may break
 * horde-breakable blocks in its column. The shared skipStacking flag keeps a digging mob from also
 * being stacked on the same tick.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoard;
import com.milelor.hordehoard.HordeHoardTags;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Per-tick horde logic: adult grave robbers standing on hidden-zombie blocks while they have a
 * target dig up reinforcement zombies, and horde members touching each other stack up, optionally
 * breaking horde-breakable blocks around them.
 */
public final class HordeTickProcedure {
	private HordeTickProcedure() {
	}

	/**
	 * The coordinates are the entity's position; every block check uses y - 1, the block under its
	 * feet.
	 */
	public static void execute(class_3218 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		boolean skipStacking = false;

		if (entity.method_5864().method_20210(HordeHoardTags.HORDES)) {
			// Babies are excluded, while an entity that isn't class_1309 passes this part because
			// the instanceof fails.
			if (!(entity instanceof class_1309 living && living.method_6109())
					&& entity.method_5864().method_20210(HordeHoardTags.HORDE_GRAVE_ROBBERS)) {
				class_6880<class_1291> thinking = HordeHoardMobEffects.thinking();
				// All three must hold on every tick: block below in HIDDEN_ZOMBIE_BLOCKS, a
				// non-null current target, and the multiplying feature on; losing any one falls
				// through to the else branch.
				if ((world.method_8320(class_2338.method_49637(x, y - 1, z)).method_26164(HordeHoardTags.HIDDEN_ZOMBIE_BLOCKS)
						&& (((entity instanceof class_1308 mob ? mob.method_5968() : null) != null)
								&& HordeHoardConfig.isFeatureOn(world, HordeHoardGameRules.HORDE_MULTIPLYING,
										HordeHoardConfig.hordeMultiplying)))) {
					// Throttled to once every 200 ticks per entity, offset by entity id so a horde
					// doesn't all log in lockstep.
					if ((world.method_75260() + entity.method_5628()) % 200 == 0) {
						HordeHoard.LOGGER.debug(
								"[horde_dig conditions met] {} #{} on {} at {} {} {}",
								class_7923.field_41177.method_10221(entity.method_5864()), entity.method_5628(),
								class_7923.field_41175.method_10221(
										world.method_8320(class_2338.method_49637(x, y - 1, z)).method_26204()),
								(int) x, (int) y, (int) z);
					}
					// The thinking effect's remaining ticks act as the dig timer, so the mob must
					// already carry it for this branch to run.
					if ((entity instanceof class_1309 digger && digger.method_6059(thinking))) {
						int duration = effectDuration(entity, thinking);
						// Fires at each multiple of 20 remaining ticks, e.g. 180, 160 ... 20; the
						// duration != 0 check covers effectDuration returning 0.
						if (duration % 20 == 0 && duration != 0) {
							// Swing the arm and show block-break particles once a second while
							// digging.
							if (entity instanceof class_1309 living)
								living.method_23667(class_1268.field_5808, true);
							world.method_20290(2001, class_2338.method_49637(x, y - 1, z),
									class_2248.method_9507(world.method_8320(class_2338.method_49637(x, y - 1, z))));
						}
						// A duration of 1 is the last tick before the effect runs out, so each
						// cycle spawns at most one zombie.
						if (duration == 1) {
							class_1297 entityToSpawn = class_1299.field_6051.method_47821(world,
									class_2338.method_49637(x, y - 1, z), class_3730.field_16471);
							if (entityToSpawn != null) {
								// The new zombie starts with zero velocity at the dug block.
								entityToSpawn.method_18800(0, 0, 0);
								HordeHoard.LOGGER.debug(
										"[horde_dig] reinforcement zombie spawned at {} {} {} (parent={})",
										(int) x, (int) (y - 1), (int) z,
										class_7923.field_41177.method_10221(entity.method_5864()));
							}
							// The sound plays even when the spawn returned null.
							world.method_8396(null, class_2338.method_49637(x, y, z), class_3417.field_15023,
									class_3419.field_15251, 1.0f, 1.0f);
						}
						// Set on every digging tick so the stacking pass below leaves the digger
						// alone.
						skipStacking = true;
						// Slow the digger down while it works.
						entity.method_5844(class_2246.field_10124.method_9564(), new class_243(0.25, 0.05, 0.25));
					} else {
						// Small per-tick chance to start a new dig cycle.
						if (Math.random() < 0.0008) {
							// At 0.0008 per tick, an eligible robber starts a cycle about once
							// every 1250 ticks on average.
							HordeHoard.LOGGER.debug(
									"[horde_dig] {} starting THINKING dig cycle at {} {} {}",
									class_7923.field_41177.method_10221(entity.method_5864()), (int) x, (int) y,
									(int) z);
							// Clear any speed boost and restart the thinking timer; its countdown
							// drives the dig above.
							if (entity instanceof class_1309 living)
								living.method_6016(class_1294.field_5904);
							// Removing first lets the fresh 200-tick instance replace any leftover
							// timer instead of merging with it.
							if (entity instanceof class_1309 living)
								living.method_6016(thinking);
							// 200 ticks with amplifier 10; the countdown checks above depend on
							// this 200-tick length.
							if (entity instanceof class_1309 living)
								living.method_6092(new class_1293(thinking, 200, 10, false, false));
							skipStacking = true;
						}
					}
				} else {
					// Once the conditions fail, any cycle in progress is cancelled, so no zombie
					// spawns from it.
					if (entity instanceof class_1309 living && living.method_6059(thinking))
						living.method_6016(thinking);
				}
			}
			if (!skipStacking
					&& HordeHoardConfig.isFeatureOn(world, HordeHoardGameRules.HORDE_STACKING,
							HordeHoardConfig.hordeStacking)) {
				{
					final class_243 center = new class_243(x, y, z);
					// A box reaching 0.225 blocks each way from the entity's position, sorted
					// nearest first; it can include the entity itself.
					List<class_1297> nearby = world
							.method_8390(class_1297.class,
									new class_238(center, center).method_1014(0.225),
									e -> true)
							.stream().sorted(Comparator.comparingDouble(
									candidate -> candidate.method_5707(center)))
							.toList();
					for (class_1297 neighbour : nearby) {
						// Skip the entity itself (and anything at exactly the same X).
						if (x == neighbour.method_23317()) {
							continue;
						}
						if (neighbour.method_5864().method_20210(HordeHoardTags.HORDES)) {
							// Capped at 0.16, so the lift is at most 0.16 per neighbour (0.32 for
							// babies) and the sideways nudge at most 0.008 times a random factor
							// from -1 to 1.
							double rand = Math.random();
							if (rand > 0.16)
								rand = 0.16;
							// Babies get double the vertical push; both branches reset field_6017
							// to 0 on every push.
							if (entity instanceof class_1309 living && living.method_6109()) {
								entity.method_18799(
										new class_243(entity.method_18798().method_10216() + rand / 20 * class_3532.method_15395(entity.method_59922(), -1, 1), rand * 2,
												entity.method_18798().method_10215() + rand / 20 * class_3532.method_15395(entity.method_59922(), -1, 1)));
								entity.field_6017 = 0;
							} else {
								entity.method_18799(
										new class_243(entity.method_18798().method_10216() + rand / 20 * class_3532.method_15395(entity.method_59922(), -1, 1), rand,
												entity.method_18798().method_10215() + rand / 20 * class_3532.method_15395(entity.method_59922(), -1, 1)));
								entity.field_6017 = 0;
								// Adults also get a 5-tick class_1294.field_5906 effect after each
								// push.
								if (entity instanceof class_1309 living)
									living.method_6092(new class_1293(class_1294.field_5906, 5, 0, false, false));
							}
							if (entity instanceof class_1309 living)
								living.method_23667(class_1268.field_5808, true);
							// When method_5809 holds, the neighbour gets method_5639(5.0F), and
							// each side gains the amplifier-2 speed effect only if it lacks it, so
							// a running timer is never restarted; the entity's length comes from
							// method_20802, the neighbour's is fixed at 100 ticks.
							if (entity.method_5809()) {
								neighbour.method_5639(5.0F);
								if (!((entity instanceof class_1309 living && living.method_6059(class_1294.field_5904))))
									if (entity instanceof class_1309 living)
										living.method_6092(new class_1293(class_1294.field_5904, entity.method_20802(), 2, false, false));
								if (!((neighbour instanceof class_1309 livingNeighbour && livingNeighbour.method_6059(class_1294.field_5904))))
									if (neighbour instanceof class_1309 livingNeighbour)
										livingNeighbour.method_6092(new class_1293(class_1294.field_5904, 100, 2, false, false));
							}
							// Runs only if air itself isn't in HORDE_BREAKABLE and the
							// class_1928.field_19388 rule is on.
							if (!class_2246.field_10124.method_9564().method_26164(HordeHoardTags.HORDE_BREAKABLE)
									&& world.method_64395().method_76185(class_1928.field_19388)) {
								double yOffset = -1;
								// Checks four blocks in the entity's column, from y - 1 to y + 2;
								// for y = 64 that is 63, 64, 65 and 66.
								for (int layer = 0; layer < 4; layer++) {
									if (world.method_8320(class_2338.method_49637(x, y + yOffset, z)).method_26164(HordeHoardTags.HORDE_BREAKABLE)) {
										class_2338 pos = class_2338.method_49637(x, y + yOffset, z);
										// Drops come from method_9610 here, and method_22352 is
										// then called with false before the block is removed.
										class_2248.method_9610(world.method_8320(pos), world, pos, null);
										world.method_22352(pos, false);
									}
									yOffset = yOffset + 1;
								}
							}

						}
					}
				}
			}
		}
	}

	/**
	 * Remaining ticks of {@code effect} on {@code entity}, or 0 if it doesn't have it.
	 */
	private static int effectDuration(class_1297 entity, class_6880<class_1291> effect) {
		// Non-living entities and a missing effect both give 0, which the dig branch skips through
		// its duration != 0 check.
		if (entity instanceof class_1309 living) {
			class_1293 instance = living.method_6112(effect);
			if (instance != null)
				return instance.method_5584();
		}
		return 0;
	}

}
