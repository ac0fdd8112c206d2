package com.milelor.hordehoard.config;

import com.milelor.hordehoard.init.HordeHoardGameRules;

import net.minecraft.class_12279;
import net.minecraft.class_3218;

/**
 * System-wide behaviour switches, each a global AND-gate over its feature's gamerule: a feature
 * runs only when its rule is true and its switch is on. The values are kept in memory.
 *
 * <p>Some options also carry a system-wide <em>level</em>, which applies in a world as long as
 * that world's rule still holds its default value.
 */
public final class HordeHoardConfig {
    /**
     * These are volatile so a write from one thread, such as the screen's setters, is seen by
     * other threads reading them.
     */
    public static volatile boolean skeletonAgility = true;
    public static volatile boolean weaponSwitching = true;
    public static volatile boolean hordeStacking = true;
    public static volatile boolean hordeMultiplying = true;
    /** Bounds of the iron golem regeneration <em>level</em> slider. */
    public static final int IRON_GOLEM_REGEN_POWER_MIN = 0;
    public static final int IRON_GOLEM_REGEN_POWER_MAX = 10;
    /** Iron golem regeneration level; {@code 0} is shown as off. */
    public static volatile int ironGolemRegenPower = HordeHoardGameRules.DEFAULT_IRON_GOLEM_REGEN_POWER;

    /** Bounds of the horde spawner <em>chance</em> slider. */
    public static final int HORDE_SPAWNER_CHANCE_MIN = 0;
    public static final int HORDE_SPAWNER_CHANCE_MAX = 100;
    /** Horde spawner chance in percent; {@code 0} is shown as off. */
    public static volatile int hordeSpawnerChance = HordeHoardGameRules.DEFAULT_HORDE_SPAWNER_CHANCE;

    private HordeHoardConfig() {
    }

    /** True when the system-wide switch is on AND the world's rule is true. */
    public static boolean isFeatureOn(class_3218 level, class_12279<Boolean> rule, boolean globalSwitch) {
        // globalSwitch is tested first, so the world's rule is not read when the switch is off.
        return globalSwitch && level.method_64395().method_76185(rule);
    }

    /**
     * The <em>effective</em> value of a level-controlled int rule: the per-world value when that
     * differs from the rule's own default, else the config value.
     */
    public static int effectiveIntRule(class_3218 level, class_12279<Integer> rule, int configValue) {
        // A world follows configValue while its rule equals the rule's default. For example, with
        // a default of 20, a world set to 50 gives 50, but a world set back to 20 gives
        // configValue. Setting a world's rule to exactly its default therefore cannot override the
        // config.
        int perWorld = level.method_64395().method_76185(rule);
        return perWorld != rule.method_76156() ? perWorld : configValue;
    }

    /** Clamps the iron golem regen power <em>level</em> to its bounds. */
    public static int clampIronGolemRegenPower(int value) {
        // Out-of-range values snap to the nearest bound; for example, 15 gives 10 and -3 gives 0.
        return Math.max(IRON_GOLEM_REGEN_POWER_MIN, Math.min(IRON_GOLEM_REGEN_POWER_MAX, value));
    }

    /** Clamps the horde spawner chance to its bounds. */
    public static int clampHordeSpawnerChance(int value) {
        // For example, 150 gives 100 and -5 gives 0.
        return Math.max(HORDE_SPAWNER_CHANCE_MIN, Math.min(HORDE_SPAWNER_CHANCE_MAX, value));
    }
}
