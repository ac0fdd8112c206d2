// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import net.minecraft.world.entity.LivingEntity;

public abstract class class_1657 extends LivingEntity {
    protected class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }
}
