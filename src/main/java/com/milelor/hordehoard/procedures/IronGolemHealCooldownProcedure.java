/*
 * Gives a class_1439 the thinking effect for 160 ticks at amplifier 0. IronGolemTickProcedure
 * checks for that effect and will not apply its field_5924 regeneration while it lasts.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1439;

public final class IronGolemHealCooldownProcedure {
    private IronGolemHealCooldownProcedure() {
    }

    public static void execute(class_1297 entity) {
        if (entity == null)
            return;
        if (((entity instanceof class_1439) && entity instanceof class_1309 livingEntity)) {
            livingEntity.method_6092(new class_1293(HordeHoardMobEffects.thinking(), 160, 0, false, false));
        }
    }
}
