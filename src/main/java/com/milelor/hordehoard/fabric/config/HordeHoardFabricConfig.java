package com.milelor.hordehoard.fabric.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milelor.hordehoard.HordeHoard;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Horde Hoard's persisted config, Fabric flavor — a plain JSON file at
 * {@code <game>/config/horde_hoard.json}.
 *
 * <p>Reads the file on disk, hands it to {@code HordeHoardConfig} on load and
 * serializes it back on save.
 */
public final class HordeHoardFabricConfig {

	/**
	 * Pretty printing keeps the file readable for hand edits.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private HordeHoardFabricConfig() {
	}

	/** Plain POJO, intentionally separate from {@link HordeHoardConfig}'s mutable statics so Gson has something to (de)serialize. */
	public static final class Data {
		/**
		 * Field names are the JSON keys. A key missing from the file keeps the default set here.
		 */
		public boolean skeletonAgility = true;
		public boolean weaponSwitching = true;
		public boolean hordeStacking = true;
		public boolean hordeMultiplying = true;
		/**
		 * These two defaults are the constants in HordeHoardGameRules.
		 */
		public int ironGolemRegenPower = HordeHoardGameRules.DEFAULT_IRON_GOLEM_REGEN_POWER;
		public int hordeSpawnerChance = HordeHoardGameRules.DEFAULT_HORDE_SPAWNER_CHANCE;
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("horde_hoard.json");
	}

	/** Loads the config file (or defaults if missing) into {@link HordeHoardConfig}'s live statics, and writes the file back. */
	public static void load() {
		Path path = path();
		Data data = new Data();
		boolean readable = true;
		// A missing file leaves every value at its default.
		if (Files.exists(path)) {
			try (Reader reader = Files.newBufferedReader(path)) {
				Data parsed = GSON.fromJson(reader, Data.class);
				// Gson returns null for an empty file, which keeps the defaults instead of
				// dereferencing null.
				if (parsed != null)
					data = parsed;
			} catch (IOException | RuntimeException exception) {
				readable = false;
				// RuntimeException covers malformed JSON. Since data is only replaced after a full
				// parse, a bad file yields all defaults, never a partial mix.
				HordeHoard.LOGGER.warn("[config] Could not read {}, using defaults", path, exception);
			}
		}

		HordeHoardConfig.skeletonAgility = data.skeletonAgility;
		HordeHoardConfig.weaponSwitching = data.weaponSwitching;
		HordeHoardConfig.hordeStacking = data.hordeStacking;
		HordeHoardConfig.hordeMultiplying = data.hordeMultiplying;
		// Re-clamp in case the file was hand-edited out of range.
		HordeHoardConfig.ironGolemRegenPower = HordeHoardConfig.clampIronGolemRegenPower(data.ironGolemRegenPower);
		HordeHoardConfig.hordeSpawnerChance = HordeHoardConfig.clampHordeSpawnerChance(data.hordeSpawnerChance);

		// The write-back drops unknown keys and stores the clamped values. An unreadable file is
		// left as it is, so the user's settings in it are not lost.
		if (readable)
			save();
	}

	/** Writes {@link HordeHoardConfig}'s current live values back to the file. */
	public static void save() {
		// Values are written as they stand in HordeHoardConfig; nothing is clamped on this path.
		Data data = new Data();
		data.skeletonAgility = HordeHoardConfig.skeletonAgility;
		data.weaponSwitching = HordeHoardConfig.weaponSwitching;
		data.hordeStacking = HordeHoardConfig.hordeStacking;
		data.hordeMultiplying = HordeHoardConfig.hordeMultiplying;
		data.ironGolemRegenPower = HordeHoardConfig.ironGolemRegenPower;
		data.hordeSpawnerChance = HordeHoardConfig.hordeSpawnerChance;

		Path path = path();
		try {
			// Creates the config directory on a first run.
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path)) {
				GSON.toJson(data, writer);
			}
		} catch (IOException exception) {
			// A failed write is only logged; the live values stay as they were.
			HordeHoard.LOGGER.error("[config] Could not write {}", path, exception);
		}
	}
}
