// Stand-in for Minecraft's ZombieEntity (also used for husks, drowned and zombie villagers).
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7217(boolean baby) {
        ((class_1309) this).baby = baby;
    }
}
