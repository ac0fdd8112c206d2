/*
 * Runs per tick for a class_1439. It calls method_5646 when method_5809 is true and method_5771 is
 * false, and it strips three effects every tick. With no target, the golem heals itself through
 * field_5924, scaled by the regen-power rule, unless the thinking effect from
 * IronGolemHealCooldownProcedure is active. With a target whose own target is a class_1646, it
 * gets field_5904 at amplifier 1 for 100 ticks.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public final class IronGolemTickProcedure {
    private IronGolemTickProcedure() {
    }

    public static void execute(class_3218 world, double x, double y, double z, class_1297 entity) {
        if (entity == null)
            return;
        if ((entity instanceof class_1439)) {
            if (!entity.method_5771() && entity.method_5809())
                entity.method_5646();
            if (entity instanceof class_1309 livingEntity)
                livingEntity.method_6016(class_1294.field_5920);
            if (entity instanceof class_1309 livingEntity)
                livingEntity.method_6016(class_1294.field_5899);
            if (entity instanceof class_1309 livingEntity)
                livingEntity.method_6016(class_1294.field_5902);
            class_1297 target = null;
            if (entity instanceof class_1308 mob)
                target = mob.method_5968();
            if (target == null) {
                int regenPower = HordeHoardConfig.effectiveIntRule(world, HordeHoardGameRules.IRON_GOLEM_REGEN_POWER, HordeHoardConfig.ironGolemRegenPower);
                // A rule value of 0 or less disables this. The has-effect check means the effect is
                // reapplied only after it expires. It lasts 20 ticks, or the heal interval
                // (50 >> amplifier) where that is longer, so powers 1 and 2 heal too. Power 1 maps to
                // amplifier 0 and power 3 to amplifier 2.
                if (!((entity instanceof class_1309 livingEntity) && livingEntity.method_6059(class_1294.field_5924)) && !((entity instanceof class_1309 thinkingEntity) && thinkingEntity.method_6059(HordeHoardMobEffects.thinking())) && regenPower > 0) {
                    if (entity instanceof class_1309 livingEntity)
                        livingEntity.method_6092(new class_1293(class_1294.field_5924, Math.max(20, 50 >> (regenPower - 1)), regenPower - 1, false, false));
                    // Particles appear only while method_6032 differs from method_6063, so a golem
                    // at that value gets the effect but shows nothing.
                    if ((entity instanceof class_1309 life ? life.method_6032() : -1) != (entity instanceof class_1309 max ? max.method_6063() : -1)) {
                        world.method_65096(class_2398.field_11211, x + 0.8, y + 1, z + 0.8, 1, 1, 1, 1, 0.2);
                    }
                }
            } else if (!((entity instanceof class_1309 livingEntity) && livingEntity.method_6059(class_1294.field_5904)) && ((target instanceof class_1308 mob ? mob.method_5968() : null) instanceof class_1646)) {
                if (entity instanceof class_1309 livingEntity)
                    livingEntity.method_6092(new class_1293(class_1294.field_5904, 100, 1, false, false));
            }
        }
    }
}
