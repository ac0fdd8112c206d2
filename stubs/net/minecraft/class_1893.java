// Stand-in for Minecraft's Enchantments: the keys of the enchantments the mod names.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9116 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("flame"));

    static {
        class_2378.method_39197(class_7923.ENCHANTMENT, field_9116, new class_1887());
    }
}
