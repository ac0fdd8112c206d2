/*
 * Supplies the Quilt side of IPlatformHelper: a fixed platform name, game-rule registration
 * through the Fabric game rule API, and config saving to HordeHoardQuilt.CONFIG_FILE, the same
 * path onInitialize loads from.
 */
package com.milelor.hordehoard.quilt.platform;

import com.milelor.hordehoard.config.HordeHoardJsonConfig;
import com.milelor.hordehoard.platform.services.IPlatformHelper;
import com.milelor.hordehoard.quilt.HordeHoardQuilt;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.world.level.GameRules;

public final class QuiltPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Quilt";
    }

    @Override
    public GameRules.Key<GameRules.BooleanValue> registerBooleanGameRule(
            String name, GameRules.Category category, boolean defaultValue) {
        // Callers keep the returned key to look up the rule's value later.
        return GameRuleRegistry.register(name, category, GameRuleFactory.createBooleanRule(defaultValue));
    }

    @Override
    public GameRules.Key<GameRules.IntegerValue> registerIntegerGameRule(
            String name, GameRules.Category category, int defaultValue) {
        return GameRuleRegistry.register(name, category, GameRuleFactory.createIntRule(defaultValue));
    }

    @Override
    public void saveConfig() {
        // Writing to the loaded path means saved changes are read back on the next initialisation.
        HordeHoardJsonConfig.save(HordeHoardQuilt.CONFIG_FILE);
    }
}
