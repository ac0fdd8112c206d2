// Stand-in for Minecraft's ArrowEntity.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Ignores the stack and weapon, which the game's arrow keeps.
     */
    public class_1667(class_1937 world, double x, double y, double z, class_1799 stack, class_1799 weapon) {
        this(class_1299.byId("arrow"), world);
        method_5814(x, y, z);
    }
}
