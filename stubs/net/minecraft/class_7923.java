// Stand-in for Minecraft's built-in registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Every registry here starts empty; Minecraft's built-in registries already hold the vanilla
 * entries before mods run.
 */
public final class class_7923 {
    private static final Map<class_2960, class_2378<?>> BY_KEY = new HashMap<>();
    public static final class_2378<class_1291> field_41174 = create(class_7924.field_41208);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = create(class_5321.method_29180(class_2960.method_60654("item")));
    public static final class_2378<class_1887> ENCHANTMENT = create(class_7924.field_41265);
    public static final class_2378<class_12279<?>> field_64251 = create(class_5321.method_29180(class_2960.method_60654("game_rule")));

    private static <T> class_2378<T> create(class_5321<? extends class_2378<T>> key) {
        class_2378<T> registry = new class_2378<>();
        BY_KEY.put(key.identifier(), registry);
        return registry;
    }

    public static class_2378<?> byKey(class_5321<?> registryKey) {
        return BY_KEY.get(registryKey.identifier());
    }
}
