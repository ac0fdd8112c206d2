// Stand-in for Minecraft's World (the base of every level).
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60654("dimension"), class_2960.method_60654("overworld"));
}
