// Stand-in for Minecraft's older GameRules API (keys, typed values, categories) that IPlatformHelper names.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class GameRules {
    public static final Map<Key<?>, Type<?>> RULES = new LinkedHashMap<>();

    public enum Category {
        PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
    }

    public record Key<T extends Value<T>>(String id, Category category) {
    }

    public record Type<T extends Value<T>>(Supplier<T> factory) {
    }

    /**
     * Values carry no get or set methods here, unlike the rule values in Minecraft's GameRules.
     */
    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        public final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        public final int value;

        public IntegerValue(int value) {
            this.value = value;
        }
    }
}
