// Stand-in for Minecraft's CommandManager helpers: literal and argument nodes, permission checks.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.function.Predicate;

public final class class_2170 {
    public static final int field_31839 = 2;

    public enum class_5364 {
        field_25419, field_25420, field_25421
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static Predicate<class_2168> method_71774(int level) {
        return source -> source.method_9259(level);
    }
}
