package com.milelor.hordehoard.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.init.HordeHoardGameRules;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Minimal JSON config loader.
 *
 * Reads the given file into {@link HordeHoardConfig}, clamping the numeric
 * values through the same clamp helpers, and writes the result back.
 */
public final class HordeHoardJsonConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private HordeHoardJsonConfig() {
    }

    /**
     * Field names are the JSON keys. Renaming one makes existing files lose that value and fall
     * back to the default. The initializers give the defaults for keys missing from the file.
     */
    private static final class Data {
        boolean skeletonAgility = true;
        boolean weaponSwitching = true;
        boolean hordeStacking = true;
        boolean hordeMultiplying = true;
        int ironGolemRegenPower = HordeHoardGameRules.DEFAULT_IRON_GOLEM_REGEN_POWER;
        int hordeSpawnerChance = HordeHoardGameRules.DEFAULT_HORDE_SPAWNER_CHANCE;
    }

    public static void load(Path file) {
        Data data = new Data();
        boolean readable = true;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson returns null for an empty file, and that case keeps the defaults.
                Data parsed = GSON.fromJson(reader, Data.class);
                if (parsed != null) {
                    data = parsed;
                }
            } catch (IOException | RuntimeException e) {
                readable = false;
                HordeHoardConstants.LOGGER.warn("Could not read {}, using the defaults", file, e);
            }
        }

        HordeHoardConfig.skeletonAgility = data.skeletonAgility;
        HordeHoardConfig.weaponSwitching = data.weaponSwitching;
        HordeHoardConfig.hordeStacking = data.hordeStacking;
        HordeHoardConfig.hordeMultiplying = data.hordeMultiplying;
        // Booleans are used as read. Only the two ints go through the clamp helpers.
        HordeHoardConfig.ironGolemRegenPower = HordeHoardConfig.clampIronGolemRegenPower(data.ironGolemRegenPower);
        HordeHoardConfig.hordeSpawnerChance = HordeHoardConfig.clampHordeSpawnerChance(data.hordeSpawnerChance);

        // Write the file back so users can see (and edit) the current values,
        // with the defaults filled in for any field they omitted. A file that could not be read is
        // left as it is, so the user's settings in it are not lost.
        if (readable) {
            save(file);
        }
    }

    /**
     * Writes the current live values, so changes made since load are persisted too.
     */
    public static void save(Path file) {
        Data data = new Data();
        data.skeletonAgility = HordeHoardConfig.skeletonAgility;
        data.weaponSwitching = HordeHoardConfig.weaponSwitching;
        data.hordeStacking = HordeHoardConfig.hordeStacking;
        data.hordeMultiplying = HordeHoardConfig.hordeMultiplying;
        data.ironGolemRegenPower = HordeHoardConfig.ironGolemRegenPower;
        data.hordeSpawnerChance = HordeHoardConfig.hordeSpawnerChance;

        try {
            // Missing parent folders are created, and existing ones are left as they are. Write
            // failures are only logged, and the caller gets no signal.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            HordeHoardConstants.LOGGER.error("Could not write {}", file, e);
        }
    }
}
