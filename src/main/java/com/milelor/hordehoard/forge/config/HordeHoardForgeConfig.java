/*
 * Builds one ForgeConfigSpec with four on/off toggles and two bounded integers, and registers it
 * as the COMMON config. Each time forge loads or reloads the file, sync copies every value into
 * the static fields of HordeHoardConfig, which the rest of the mod reads. saveFromLiveValues goes
 * the other way: it pushes those static fields back into the spec and saves the file. Every entry
 * must be defined on BUILDER before SPEC is built during static initialization, so a new entry has
 * to be declared above SPEC.
 */
package com.milelor.hordehoard.forge.config;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The forge {@code COMMON} config, whose values mirror into the shared
 * {@link HordeHoardConfig} whenever the config is loaded or reloaded.
 */
public final class HordeHoardForgeConfig {

    /**
     * One builder is shared by every entry, and the order of declaration sets the order of keys in
     * the file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue SKELETON_AGILITY = BUILDER
            .comment("Skeletons leap back out of melee after a bare-handed hit and leap toward targets above them (spiders are unaffected).",
                    "Pairs with the skeleton_agility game rule: both must be on.")
            .translation("config.horde_hoard.skeleton_agility")
            .define("skeletonAgility", true);
    public static final ForgeConfigSpec.BooleanValue WEAPON_SWITCHING = BUILDER
            .comment("Skeletons swap bow and fists, and piglins swap crossbow and golden sword, depending on range.",
                    "Pairs with the weapon_switching game rule: both must be on.")
            .translation("config.horde_hoard.weapon_switching")
            .define("weaponSwitching", true);
    public static final ForgeConfigSpec.BooleanValue HORDE_STACKING = BUILDER
            .comment("Horde mobs climb on each other and surge over walls.",
                    "Pairs with the horde_stacking game rule: both must be on.")
            .translation("config.horde_hoard.horde_stacking")
            .define("hordeStacking", true);
    public static final ForgeConfigSpec.BooleanValue HORDE_MULTIPLYING = BUILDER
            .comment("Zombies, husks and drowned dig up reinforcements from the ground.",
                    "Pairs with the horde_multiplying game rule: both must be on.")
            .translation("config.horde_hoard.horde_multiplying")
            .define("hordeMultiplying", true);
    /**
     * defineInRange limits the value to the HordeHoardConfig min and max. The default is the game
     * rule's default, so an unedited file and an unchanged world rule agree.
     */
    public static final ForgeConfigSpec.IntValue IRON_GOLEM_REGEN_POWER = BUILDER
            .comment("Regeneration level idle iron golems get (0 = off).",
                    "A world's iron_golem_regen_power game rule overrides this when changed from its default.")
            .translation("config.horde_hoard.iron_golem_regen_power")
            .defineInRange("ironGolemRegenPower", HordeHoardGameRules.DEFAULT_IRON_GOLEM_REGEN_POWER,
                    HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MIN, HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MAX);
    /**
     * The default and bounds are drawn from the same sources as the regen power entry, which keeps
     * the file and the game rule consistent.
     */
    public static final ForgeConfigSpec.IntValue HORDE_SPAWNER_CHANCE = BUILDER
            .comment("1-in-N chance each midnight of a giant horde spawning around a random player (0 = off, 1 = every night).",
                    "A world's horde_spawner_chance game rule overrides this when changed from its default.")
            .translation("config.horde_hoard.horde_spawner_chance")
            .defineInRange("hordeSpawnerChance", HordeHoardGameRules.DEFAULT_HORDE_SPAWNER_CHANCE,
                    HordeHoardConfig.HORDE_SPAWNER_CHANCE_MIN, HordeHoardConfig.HORDE_SPAWNER_CHANCE_MAX);

    /**
     * Built last, after all six fields above have been defined on BUILDER.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private HordeHoardForgeConfig() {}

    /** Registers the config and wires its load/reload events to the shared config. */
    public static void register(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, SPEC);
        BusGroup modBus = context.getModBusGroup();
        // Both Loading and Reloading are handled, so the first read and any later edit of the file
        // both update the live values.
        ModConfigEvent.Loading.getBus(modBus).addListener(event -> sync(event.getConfig()));
        ModConfigEvent.Reloading.getBus(modBus).addListener(event -> sync(event.getConfig()));
    }

    /** Writes the live {@link HordeHoardConfig} values into the config file. */
    public static void saveFromLiveValues() {
        SKELETON_AGILITY.set(HordeHoardConfig.skeletonAgility);
        WEAPON_SWITCHING.set(HordeHoardConfig.weaponSwitching);
        HORDE_STACKING.set(HordeHoardConfig.hordeStacking);
        HORDE_MULTIPLYING.set(HordeHoardConfig.hordeMultiplying);
        IRON_GOLEM_REGEN_POWER.set(HordeHoardConfig.ironGolemRegenPower);
        HORDE_SPAWNER_CHANCE.set(HordeHoardConfig.hordeSpawnerChance);
        SPEC.save();
    }

    private static void sync(ModConfig config) {
        // Config events on this bus can carry other ModConfig instances. Only the one built from
        // SPEC is copied.
        if (config.getSpec() != SPEC) {
            return;
        }
        // get() reads the values just loaded, overwriting whatever the shared config held before.
        HordeHoardConfig.skeletonAgility = SKELETON_AGILITY.get();
        HordeHoardConfig.weaponSwitching = WEAPON_SWITCHING.get();
        HordeHoardConfig.hordeStacking = HORDE_STACKING.get();
        HordeHoardConfig.hordeMultiplying = HORDE_MULTIPLYING.get();
        HordeHoardConfig.ironGolemRegenPower = IRON_GOLEM_REGEN_POWER.get();
        HordeHoardConfig.hordeSpawnerChance = HORDE_SPAWNER_CHANCE.get();
    }
}
