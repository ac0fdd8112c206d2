/*
 * Builds the mod's six gamerules as static instances, four boolean and two integer, all in one
 * shared category, and hands them to a caller-supplied registrar under the mod's ids. The Fabric
 * entry point supplies a registrar that writes into class_7923.field_64251.
 */
package com.milelor.hordehoard.init;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.serialization.Codec;
import com.milelor.hordehoard.HordeHoard;

import java.util.function.BiConsumer;

import net.minecraft.class_11845;
import net.minecraft.class_12279;
import net.minecraft.class_2960;
import net.minecraft.class_4311;
import net.minecraft.class_5198;
import net.minecraft.class_7699;

public final class HordeHoardGameRules {
	/**
	 * These two defaults are also read by the Fabric config's Data class. Changing them changes
	 * both the gamerule defaults and the config-file defaults.
	 */
	public static final int DEFAULT_IRON_GOLEM_REGEN_POWER = 4;
	public static final int DEFAULT_HORDE_SPAWNER_CHANCE = 20;

	public static final class_12279<Boolean> HORDE_STACKING = bool(true);
	public static final class_12279<Boolean> HORDE_MULTIPLYING = bool(true);
	/**
	 * With a minimum of 0, the integer rules accept values from 0 up to Integer.MAX_VALUE.
	 */
	public static final class_12279<Integer> IRON_GOLEM_REGEN_POWER = integer(DEFAULT_IRON_GOLEM_REGEN_POWER, 0);
	public static final class_12279<Integer> HORDE_SPAWNER_CHANCE = integer(DEFAULT_HORDE_SPAWNER_CHANCE, 0);
	public static final class_12279<Boolean> SKELETON_AGILITY = bool(true);
	public static final class_12279<Boolean> WEAPON_SWITCHING = bool(true);

	private HordeHoardGameRules() {
	}

	/** Registers every Horde Hoard gamerule via the given registrar. */
	public static void register(BiConsumer<class_2960, class_12279<?>> registrar) {
		registrar.accept(HordeHoard.id("horde_stacking"), HORDE_STACKING);
		registrar.accept(HordeHoard.id("horde_multiplying"), HORDE_MULTIPLYING);
		registrar.accept(HordeHoard.id("iron_golem_regen_power"), IRON_GOLEM_REGEN_POWER);
		registrar.accept(HordeHoard.id("horde_spawner_chance"), HORDE_SPAWNER_CHANCE);
		registrar.accept(HordeHoard.id("skeleton_agility"), SKELETON_AGILITY);
		registrar.accept(HordeHoard.id("weapon_switching"), WEAPON_SWITCHING);
	}

	@SuppressWarnings("unchecked")
	private static class_12279<Boolean> bool(boolean defaultValue) {
		class_11845 type = class_11845.field_62400;
		class_5198 category = class_5198.field_24095;

		// Booleans are given an integer form of 1 for true and 0 for false. The command argument
		// and the codec both take only booleans.
		return new class_12279<Boolean>(category, type, BoolArgumentType.bool(), class_4311::method_27329,
				Codec.BOOL, value -> value ? 1 : 0, defaultValue, class_7699.method_45397());
	}

	@SuppressWarnings("unchecked")
	private static class_12279<Integer> integer(int defaultValue, int min) {
		class_11845 type = class_11845.field_62399;
		class_5198 category = class_5198.field_24095;

		// The same min bounds both the command argument and the codec, so a value below it is
		// rejected whether it is typed in a command or decoded. The integer form is the value
		// itself.
		return new class_12279<>(category, type, IntegerArgumentType.integer(min, Integer.MAX_VALUE), class_4311::method_27330,
				Codec.intRange(min, Integer.MAX_VALUE), value -> value, defaultValue, class_7699.method_45397());
	}
}
