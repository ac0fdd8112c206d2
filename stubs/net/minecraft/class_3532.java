// Stand-in for Minecraft's MathHelper: random values in a range.
package net.minecraft;

public final class class_3532 {
    public static int method_15395(class_5819 random, int min, int max) {
        return min + random.method_43048(max - min + 1);
    }

    public static double method_15366(class_5819 random, double min, double max) {
        return min + random.method_43058() * (max - min);
    }
}
