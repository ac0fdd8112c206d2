// Stand-in for Minecraft's StatusEffects: the vanilla effects the mod names.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272);
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272);
    public static final class_6880<class_1291> field_5902 = register("levitation", class_4081.field_18272);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.field_18271);

    private static class_6880<class_1291> register(String id, class_4081 category) {
        class_5321<class_1291> key = class_5321.method_29179(class_7924.field_41208, class_2960.method_60654(id));
        // Every effect gets color 0; in Minecraft each effect has its own color.
        class_2378.method_39197(class_7923.field_41174, key, new class_1291(category, 0));
        return class_7923.field_41174.method_46747(key);
    }
}
