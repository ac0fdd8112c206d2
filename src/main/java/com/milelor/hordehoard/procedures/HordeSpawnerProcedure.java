package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoard;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * The Horde Spawner: every in-game midnight there's a (gamerule-adjustable) chance of a horde
 * spawning as an ambush clump near one randomly-chosen overworld player.
 *
 * <p>The pool is a weighted mix: mostly zombies, with a smaller share of three other mob types.
 */
public final class HordeSpawnerProcedure {
	/** Horde size used for the midnight ambush. */
	public static final int DEFAULT_HORDE_SIZE = 100;

	private HordeSpawnerProcedure() {
	}

	/** Guard so it only ever fires once per day, no matter how often the tick runs. */
	private static long lastAttemptDay = -1;

	/**
	 * Heartbeat guard: remembers the last game-tick at which the periodic horde_spawner heartbeat
	 * log line was emitted. {@link Long#MIN_VALUE} is the "never logged yet" sentinel so the very
	 * first server tick always logs regardless of its absolute value.
	 */
	private static long lastDiagnosticTick = Long.MIN_VALUE;

	/**
	 * Called on every server tick. Only does real work on the overworld, and even then only on the
	 * exact tick the day hits midnight.
	 */
	public static void onServerTick(MinecraftServer server) {
		// Only the overworld is polled, so other dimensions never get a horde. A missing overworld
		// just skips the tick.
		class_3218 level = server.method_3847(class_1937.field_25179);
		if (level == null)
			return;
		tickOverworld(level);
	}

	private static void tickOverworld(class_3218 level) {
		long dayTime = level.method_8532();
		// floorMod and floorDiv keep the time of day in 0..23999 and round the day down. For
		// example, day time 42000 gives time 18000 on day 1.
		long timeOfDay = Math.floorMod(dayTime, 24000L);
		long currentDay = Math.floorDiv(dayTime, 24000L);

		// Periodic heartbeat, one line every 12000 game ticks, showing that the tick is running and
		// what the trigger conditions look like.
		long gameTime = level.method_75260();
		// 12000 ticks is half of the 24000-tick day, so this logs about twice per game day.
		if (lastDiagnosticTick == Long.MIN_VALUE || gameTime - lastDiagnosticTick >= 12000L) {
			lastDiagnosticTick = gameTime;
			HordeHoard.LOGGER.debug("[horde_spawner] heartbeat - game time {}, time of day {}, day {}, players {}",
					gameTime, timeOfDay, currentDay, level.method_18456().size());
		}

		// Midnight is 18000 ticks past dawn. Only act on the one tick it's hit, once per day.
		if (timeOfDay != 18000L || currentDay == lastAttemptDay)
			return;
		// This is recorded before the chance and player checks, so a zero chance, a missed roll or
		// an empty server still uses up the night. Reaching 18000 again on the same day never
		// retries.
		lastAttemptDay = currentDay;

		// Effective chance: the gamerule or the config default.
		int chance = HordeHoardConfig.effectiveIntRule(level, HordeHoardGameRules.HORDE_SPAWNER_CHANCE,
				HordeHoardConfig.hordeSpawnerChance);
		HordeHoard.LOGGER.info("[horde_spawner] Midnight reached on day {} (effective chance = {})", currentDay,
				chance);
		// Zero or a negative chance disables the horde. The midnight line above is still logged.
		if (chance <= 0)
			return;

		// A chance of 1 skips the roll and always spawns. A chance of N above 1 spawns 1 night in
		// N, so 4 gives 25%.
		class_5819 random = level.method_8409();
		// 1-in-N chance this particular night's horde actually happens at all.
		if (chance > 1 && random.method_43048(chance) != 0) {
			HordeHoard.LOGGER.info("[horde_spawner] Roll missed, no horde this night");
			return;
		}

		List<class_3222> players = level.method_18456();
		if (players.isEmpty())
			return;
		// One player is picked uniformly from the overworld list, and only that player is warned
		// and hunted.
		class_3222 target = players.get(random.method_43048(players.size()));

		// The nightly horde always uses the ambush clump, never the ring or the look-ahead clump.
		spawnHordeClumpAmbush(level, target, DEFAULT_HORDE_SIZE);
	}

	/**
	 * Spawns a horde of {@code count} mobs in a ring around {@code target}, weighted-random pick of
	 * mob type per slot. Mobs are forced to target that player.
	 *
	 * @return how many mobs actually spawned; less than {@code count} when spawns are dropped for
	 *         being too far above or below the player, or fail to spawn.
	 */
	public static int spawnHordeAround(class_3218 level, class_3222 target, int count) {
		class_5819 random = level.method_8409();
		// The radius is 0.4 blocks per mob, clamped to 30..80. 100 mobs gives 40, 50 is raised to
		// 30, and 250 is capped at 80.
		double baseRadius = Math.max(30.0, Math.min(80.0, count * 0.4));
		double radiusJitter = 10.0;
		HordeHoard.LOGGER.info("[horde_spawner] Spawning a ring of {} mobs around {} (base radius {})", count,
				target.method_5477().getString(), String.format("%.1f", baseRadius));

		target.method_43502(class_2561.method_43470("\u00a7cYou hear something stirring in the dark..."), true);
		// One sound cue for the whole horde rather than one per mob.
		level.method_8396(null, target.method_24515(), class_3417.field_14564.comp_349(), class_3419.field_15251,
				1.0f, 0.5f);

		int spawned = 0;
		for (int i = 0; i < count; i++) {
			double angle = random.method_43058() * 2.0 * Math.PI;
			// The jitter spreads each mob within ±5 blocks of the base, so base 40 lands mobs 35
			// to 45 blocks out.
			double r = baseRadius + (random.method_43058() * radiusJitter - radiusJitter / 2.0);
			if (spawnOne(level, target, random, target.method_23317() + r * Math.cos(angle),
					target.method_23321() + r * Math.sin(angle))) {
				spawned++;
			}
		}
		HordeHoard.LOGGER.info("[horde_spawner] Placed {}/{} ring mobs (the rest were too far above/below the player)",
				spawned, count);
		// A count of zero or less spawns nothing and returns 0.
		return spawned;
	}

	/**
	 * Spawns a compact clump of {@code count} mobs in a ~3-block radius around a point ~12 blocks
	 * straight ahead of where {@code target} is looking.
	 *
	 * @return how many clump mobs actually spawned.
	 */
	public static int spawnHordeClump(class_3218 level, class_3222 target, int count) {
		class_243 look = target.method_5720();
		// Only the horizontal part of the look vector is used, so looking up or down doesn't
		// shorten the 12-block offset.
		double horizLen = Math.sqrt(look.field_1352 * look.field_1352 + look.field_1350 * look.field_1350);
		// Looking straight up or down leaves no horizontal direction, so the clump falls back to
		// +Z.
		double dirX = horizLen > 0.0001 ? look.field_1352 / horizLen : 0.0;
		double dirZ = horizLen > 0.0001 ? look.field_1350 / horizLen : 1.0;

		HordeHoard.LOGGER.info("[horde_spawner] Spawning a clump of {} mobs ~12 blocks in front of {}", count,
				target.method_5477().getString());
		target.method_43502(class_2561.method_43470("\u00a7cThe ground churns ahead of you..."), true);
		return spawnClumpAt(level, target, count, target.method_23317() + dirX * 12.0,
				target.method_23321() + dirZ * 12.0);
	}

	/**
	 * Spawns a compact {@code count}-mob clump in a random direction around the player, anywhere
	 * from 18 to 25 blocks out.
	 *
	 * @return how many clump mobs actually spawned.
	 */
	public static int spawnHordeClumpAmbush(class_3218 level, class_3222 target, int count) {
		class_5819 random = level.method_8409();
		double angle = random.method_43058() * 2.0 * Math.PI;
		// The distance is uniform in 18..25 blocks. The angle is independent of where the player
		// is looking.
		double distance = 18.0 + random.method_43058() * 7.0;

		HordeHoard.LOGGER.info("[horde_spawner] Spawning an ambush clump of {} mobs {} blocks from {}", count,
				String.format("%.1f", distance), target.method_5477().getString());
		target.method_43502(class_2561.method_43470("\u00a7cYou hear something stirring in the dark..."), true);
		return spawnClumpAt(level, target, count, target.method_23317() + Math.cos(angle) * distance,
				target.method_23321() + Math.sin(angle) * distance);
	}

	/**
	 * Shared body for the two clump spawns: {@code count} mobs within a tight ~3-block radius of
	 * ({@code centerX}, {@code centerZ}).
	 */
	private static int spawnClumpAt(class_3218 level, class_3222 target, int count, double centerX,
			double centerZ) {
		class_5819 random = level.method_8409();
		double clumpRadius = 3.0;

		// The sound plays at the player's position once per clump, not once per mob.
		level.method_8396(null, target.method_24515(), class_3417.field_14564.comp_349(), class_3419.field_15251,
				1.0f, 0.5f);

		int spawned = 0;
		for (int i = 0; i < count; i++) {
			// sqrt keeps the clump evenly distributed in area rather than piling up at the centre
			double angle = random.method_43058() * 2.0 * Math.PI;
			// A draw of 0.25 gives r = 1.5, and a quarter of the 3-block disc's area lies within
			// 1.5 blocks, so the density stays flat.
			double r = clumpRadius * Math.sqrt(random.method_43058());
			if (spawnOne(level, target, random, centerX + r * Math.cos(angle), centerZ + r * Math.sin(angle))) {
				spawned++;
			}
		}
		HordeHoard.LOGGER.info("[horde_spawner] Placed {}/{} clump mobs (the rest were too far above/below the player)",
				spawned, count);
		return spawned;
	}

	/**
	 * Places a single horde mob on the surface at ({@code x}, {@code z}). Returns {@code false}
	 * (and does nothing) if that surface is more than 32 blocks above or below the player, or if
	 * the mob fails to spawn.
	 */
	private static boolean spawnOne(class_3218 level, class_3222 target, class_5819 random, double x, double z) {
		// The given y is ignored and the mob stands on the column's heightmap top. For a player
		// underground, that can be far overhead, which the check below drops.
		class_2338 surface = level.method_8598(class_2902.class_2903.field_13203, class_2338.method_49637(x, 0, z));
		// Both sides are block Y values. A difference of exactly 32 still spawns.
		if (Math.abs(surface.method_10264() - target.method_24515().method_10264()) > 32)
			return false;

		class_1299<?> type = pickMobType(random);
		class_1297 entity = type.method_47821(level, surface, class_3730.field_16471);
		// A null result counts as a failed slot, and no particles or targeting happen.
		if (entity == null)
			return false;

		// ~20% of zombie-type mobs spawn as babies.
		if (entity instanceof class_1642 zombie && random.method_43058() < 0.2) {
			zombie.method_7217(true);
		}

		// Force the horde at the player even if the mob type's normal target-acquisition goals
		// wouldn't pick them up on their own.
		if (entity instanceof class_1308 mob) {
			mob.method_5980(target);
		}

		// Particles are spawned after the mob exists, half a block above its feet.
		level.method_65096(class_2398.field_11237, entity.method_23317(), entity.method_23318() + 0.5,
				entity.method_23321(), 6, 0.3, 0.3, 0.3, 0.02);
		return true;
	}

	/**
	 * Weighted mob-type pick: 70% zombies, 10% each for three other mob types.
	 */
	private static class_1299<?> pickMobType(class_5819 random) {
		// The roll is 0..99, so the four types get 70, 10, 10 and 10 percent.
		int roll = random.method_43048(100);
		if (roll < 70)
			return class_1299.field_6051;
		if (roll < 80)
			return class_1299.field_6071;
		if (roll < 90)
			return class_1299.field_6123;
		return class_1299.field_6054;
	}
}
