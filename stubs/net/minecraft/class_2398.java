// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11237 = new class_2400(class_2960.method_60654("large_smoke"));
    public static final class_2400 field_11211 = new class_2400(class_2960.method_60654("heart"));
    public static final class_2400 field_11204 = new class_2400(class_2960.method_60654("cloud"));
}
