/*
 * Declares the common config spec for six gameplay options and copies their values into static
 * fields of HordeHoardConfig whenever the config loads or reloads. Every value is defined on one
 * builder before SPEC is built. register must be given the mod bus so that the Loading and
 * Reloading listeners can run sync. The four booleans are feature switches that also need their
 * matching game rule, while the two integers are range-checked defaults that a world's game rule
 * overrides.
 */
package com.milelor.hordehoard.neoforge.config;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Common configuration. {@link #SPEC} is registered through
 * {@code ModContainer#registerConfig} with {@link ModConfig.Type#COMMON}. The spec is built once
 * and shared, so the two loader events each hold the same spec instance and {@link #sync} can
 * filter by it.
 */
public final class HordeHoardNeoForgeConfig {

    /**
     * Static fields initialize in text order, so every define below runs on this builder before
     * SPEC is built from it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue SKELETON_AGILITY = BUILDER
            .comment(
                    "Skeletons leap back out of melee after a bare-handed hit and leap toward targets above them (spiders are unaffected).",
                    "Pairs with the skeleton_agility game rule: both must be on.")
            .translation("config.horde_hoard.skeleton_agility")
            .define("skeletonAgility", true);

    public static final ModConfigSpec.BooleanValue WEAPON_SWITCHING = BUILDER
            .comment(
                    "Skeletons swap bow and fists, and piglins swap crossbow and golden sword, depending on range.",
                    "Pairs with the weapon_switching game rule: both must be on.")
            .translation("config.horde_hoard.weapon_switching")
            .define("weaponSwitching", true);

    public static final ModConfigSpec.BooleanValue HORDE_STACKING = BUILDER
            .comment(
                    "Horde mobs climb on each other and surge over walls.",
                    "Pairs with the horde_stacking game rule: both must be on.")
            .translation("config.horde_hoard.horde_stacking")
            .define("hordeStacking", true);

    public static final ModConfigSpec.BooleanValue HORDE_MULTIPLYING = BUILDER
            .comment(
                    "Zombies, husks and drowned dig up reinforcements from the ground.",
                    "Pairs with the horde_multiplying game rule: both must be on.")
            .translation("config.horde_hoard.horde_multiplying")
            .define("hordeMultiplying", true);

    /**
     * The default is taken from the game rule's default, so config and rule start equal. The
     * bounds come from HordeHoardConfig, and the spec's range check enforces them.
     */
    public static final ModConfigSpec.IntValue IRON_GOLEM_REGEN_POWER = BUILDER
            .comment(
                    "Regeneration level idle iron golems get (0 = off).",
                    "A world's iron_golem_regen_power game rule overrides this when changed from its default.")
            .translation("config.horde_hoard.iron_golem_regen_power")
            .defineInRange("ironGolemRegenPower", HordeHoardGameRules.DEFAULT_IRON_GOLEM_REGEN_POWER,
                    HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MIN, HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MAX);

    /**
     * N works as a 1-in-N chance: for example, 4 gives one chance in four each midnight, 1 means
     * every night, and 0 turns it off.
     */
    public static final ModConfigSpec.IntValue HORDE_SPAWNER_CHANCE = BUILDER
            .comment(
                    "1-in-N chance each midnight of a giant horde spawning around a random player (0 = off, 1 = every night).",
                    "A world's horde_spawner_chance game rule overrides this when changed from its default.")
            .translation("config.horde_hoard.horde_spawner_chance")
            .defineInRange("hordeSpawnerChance", HordeHoardGameRules.DEFAULT_HORDE_SPAWNER_CHANCE,
                    HordeHoardConfig.HORDE_SPAWNER_CHANCE_MIN, HordeHoardConfig.HORDE_SPAWNER_CHANCE_MAX);

    /**
     * This must stay after every define, because a value defined after build would not belong to
     * the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private HordeHoardNeoForgeConfig() {
    }

    public static void register(ModContainer container, IEventBus modBus) {
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
        // Loading fires when the file is first read and Reloading when it changes. Both go through
        // sync, so the static copies follow the file.
        modBus.addListener(ModConfigEvent.Loading.class, event -> sync(event.getConfig()));
        modBus.addListener(ModConfigEvent.Reloading.class, event -> sync(event.getConfig()));
    }

    private static void sync(ModConfig config) {
        // Config events on this bus can carry other configs of the mod. The identity check against
        // SPEC skips them.
        if (config.getSpec() != SPEC) {
            return;
        }
        // The values are copied into plain static fields so gameplay code reads those fields
        // instead of the spec. Before the first Loading event, the fields keep whatever initial
        // values HordeHoardConfig gives them.
        HordeHoardConfig.skeletonAgility = SKELETON_AGILITY.get();
        HordeHoardConfig.weaponSwitching = WEAPON_SWITCHING.get();
        HordeHoardConfig.hordeStacking = HORDE_STACKING.get();
        HordeHoardConfig.hordeMultiplying = HORDE_MULTIPLYING.get();
        HordeHoardConfig.ironGolemRegenPower = IRON_GOLEM_REGEN_POWER.get();
        HordeHoardConfig.hordeSpawnerChance = HORDE_SPAWNER_CHANCE.get();
    }

}
