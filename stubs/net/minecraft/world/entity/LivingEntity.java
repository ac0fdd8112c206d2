// Stand-in for Minecraft's LivingEntity under its Mojang name, layered on the intermediary class.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

public abstract class LivingEntity extends class_1309 {
    protected LivingEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
