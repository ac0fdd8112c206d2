// Stand-in for Minecraft's Items: the items the mod and the console hand out.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8102 = register("bow");
    public static final class_1792 field_8399 = register("crossbow");
    public static final class_1792 field_8845 = register("golden_sword");
    public static final class_1792 field_8107 = register("arrow");

    static {
        // Unlike Minecraft's Items, iron sword and trident get no field here.
        register("iron_sword");
        register("trident");
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), new class_1792());
    }
}
