// Stand-in for Fabric API's GameRuleRegistry: adds a rule to the game's rule table.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.world.level.GameRules;

public final class GameRuleRegistry {
    public static <T extends GameRules.Value<T>> GameRules.Key<T> register(String name, GameRules.Category category,
            GameRules.Type<T> type) {
        if (GameRules.RULES.keySet().stream().anyMatch(k -> k.id().equals(name))) {
            throw new IllegalStateException("Duplicate game rule: " + name);
        }
        GameRules.Key<T> key = new GameRules.Key<>(name, category);
        GameRules.RULES.put(key, type);
        return key;
    }
}
