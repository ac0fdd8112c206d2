// Stand-in for Minecraft's DamageSource under its Mojang name; every damage source is made as one.
package net.minecraft.world.damagesource;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.world.entity.Entity;

public class DamageSource extends class_1282 {
    public DamageSource(String type, class_1297 direct, class_1297 attacker) {
        super(type, direct, attacker);
    }

    public Entity getEntity() {
        return (Entity) method_5529();
    }

    public Entity getDirectEntity() {
        return (Entity) method_5526();
    }
}
