// Stand-in for Minecraft's MobEntity: a living entity with a target (no pathfinding here).
package net.minecraft;

import net.minecraft.world.entity.LivingEntity;
import standin.Hooks;

public class class_1308 extends LivingEntity {
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1309 method_5968() {
        if (target != null && target.isRemoved())
            target = null;
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
        Hooks.print(this + " targets " + (target == null ? "nothing" : target));
    }
}
