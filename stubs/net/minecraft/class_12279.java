// Stand-in for Minecraft's GameRule: default value and the argument type that parses a new value.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.serialization.Codec;

import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;

import net.minecraft.world.level.gamerules.GameRule;

public class class_12279<T> extends GameRule<T> {
    private final ArgumentType<T> argumentType;
    private final T defaultValue;

    /**
     * Only the argument type and default are kept; Minecraft's rule also keeps the codec and
     * category.
     */
    public class_12279(class_5198 category, class_11845 type, ArgumentType<T> argumentType, BiConsumer<class_4311, class_12279<T>> visitor,
            Codec<T> codec, ToIntFunction<T> commandResult, T defaultValue, class_7699 features) {
        this.argumentType = argumentType;
        this.defaultValue = defaultValue;
    }

    public T method_76156() {
        return defaultValue;
    }

    public ArgumentType<T> argumentType() {
        return argumentType;
    }
}
