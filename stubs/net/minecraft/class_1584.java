// Stand-in for Minecraft's RavagerEntity.
package net.minecraft;

public class class_1584 extends class_1308 {
    public class_1584(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
