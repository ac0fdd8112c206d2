// Stand-in for Fabric API's GameRuleFactory: rule types with a default value.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.world.level.GameRules;

public final class GameRuleFactory {
    public static GameRules.Type<GameRules.BooleanValue> createBooleanRule(boolean defaultValue) {
        return new GameRules.Type<>(() -> new GameRules.BooleanValue(defaultValue));
    }

    public static GameRules.Type<GameRules.IntegerValue> createIntRule(int defaultValue) {
        return new GameRules.Type<>(() -> new GameRules.IntegerValue(defaultValue));
    }
}
