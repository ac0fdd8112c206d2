package com.milelor.hordehoard.platform.services;

import net.minecraft.world.level.GameRules;

/**
 * Per-loader services the shared code depends on. Implemented once per
 * platform.
 */
public interface IPlatformHelper {

    /** Human readable loader name, e.g. {@code "NeoForge"}. */
    String getPlatformName();

    /** Registers a boolean {@link GameRules} rule. */
    GameRules.Key<GameRules.BooleanValue> registerBooleanGameRule(String name, GameRules.Category category, boolean defaultValue);

    /** Integer counterpart of {@link #registerBooleanGameRule}. */
    GameRules.Key<GameRules.IntegerValue> registerIntegerGameRule(String name, GameRules.Category category, int defaultValue);

    /** Persists the current config values. */
    void saveConfig();
}
