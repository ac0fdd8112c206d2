// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14564 = new class_6880<>(sound("event.raid.horn"));
    public static final class_6880<class_3414> field_14626 = new class_6880<>(sound("item.armor.equip_generic"));
    public static final class_6880<class_3414> field_14883 = new class_6880<>(sound("item.armor.equip_chain"));
    public static final class_3414 field_15023 = sound("block.gravel.break");
    public static final class_3414 field_15187 = sound("entity.arrow.shoot");
    public static final class_3414 field_33438 = sound("entity.goat.long_jump");

    private static class_3414 sound(String id) {
        return new class_3414(class_2960.method_60654(id));
    }
}
