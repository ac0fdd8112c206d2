// Stand-in for Minecraft's Entity under its Mojang names, layered on the intermediary class.
package net.minecraft.world.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.world.level.Level;

public abstract class Entity extends class_1297 {
    protected Entity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public Level level() {
        return (Level) method_73183();
    }

    public double getX() {
        return method_23317();
    }

    public double getY() {
        return method_23318();
    }

    public double getZ() {
        return method_23321();
    }
}
