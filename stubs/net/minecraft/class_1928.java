// Stand-in for Minecraft's GameRules: one world's rule values over the registered rules' defaults.
package net.minecraft;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public final class class_1928 {
    public static final class_12279<Boolean> field_19388 = class_2378.method_10230(class_7923.field_64251, class_2960.method_60654("mob_griefing"),
            new class_12279<>(class_5198.field_24095, class_11845.field_62400, BoolArgumentType.bool(), class_4311::method_27329, Codec.BOOL,
                    value -> value ? 1 : 0, true, class_7699.method_45397()));
    private final Map<class_12279<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_12279<T> rule) {
        return (T) values.getOrDefault(rule, rule.method_76156());
    }

    public <T> void set(class_12279<T> rule, T value) {
        values.put(rule, value);
    }
}
