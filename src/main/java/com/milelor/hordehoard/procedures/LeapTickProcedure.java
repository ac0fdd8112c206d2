/*
 * Makes a mob whose type has the LEAPING_MOBS tag jump straight up when its target stands more
 * than 2 blocks above it. Mobs that also have the INTELLIGENT_TEAMS tag leap only when skeleton
 * agility is on. A leap gives field_5913 for 60 ticks, and because having that effect blocks the
 * check, it acts as the leap cooldown, along with the thinking effect.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoardTags;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import java.util.Comparator;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class LeapTickProcedure {
    private LeapTickProcedure() {
    }

    public static void execute(class_3218 world, double x, double y, double z, class_1297 entity) {
        if (entity == null)
            return;
        if (entity.method_5864().method_20210(HordeHoardTags.LEAPING_MOBS)) {
            if (entity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)
                    && !HordeHoardConfig.isFeatureOn(world, HordeHoardGameRules.SKELETON_AGILITY, HordeHoardConfig.skeletonAgility))
                return;
            class_1297 target = null;
            if (entity instanceof class_1308 mob)
                target = mob.method_5968();
            if (!((entity instanceof class_1309 livingEntity) && livingEntity.method_6059(class_1294.field_5913)) && target != null && !((entity instanceof class_1309 thinkingEntity) && thinkingEntity.method_6059(HordeHoardMobEffects.thinking()))) {
                // The box is centered 2.5 above y with a radius of 1.75, so it spans y+0.75 to
                // y+4.25 vertically. For example, at y=64 a target at 66.5 passes the height test,
                // but one at exactly 66 does not.
                class_243 center = new class_243(x, y + 2.5, z);
                for (class_1297 nearbyEntity : world.method_8390(class_1297.class, new class_238(center, center).method_1014(1.75), e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.method_5707(center))).toList()) {
                    if (target == nearbyEntity && nearbyEntity.method_23318() > (entity.method_23318() + 2)) {
                        if (entity instanceof class_1309 livingEntity)
                            livingEntity.method_6092(new class_1293(class_1294.field_5913, 60, 1, false, false));
                        // Only the vertical speed changes, rising by 0.8, while the horizontal
                        // motion is kept so the leap follows the current run.
                        entity.method_18799(new class_243(entity.method_18798().method_10216(), entity.method_18798().method_10214() + 0.8, entity.method_18798().method_10215()));
                        world.method_65096(class_2398.field_11204, x + 0.5, y, z + 0.5, 10, 0.2, 0, 0.2, 0.05);
                        world.method_8396(null, class_2338.method_49637(x, y, z), class_3417.field_33438, class_3419.field_15251, 0.5f, 1.0f);
                        if (entity instanceof class_1309 livingEntity)
                            livingEntity.method_23667(class_1268.field_5808, true);
                        // The target can appear in the list only once, so stopping here makes sure
                        // one tick leaps at most once.
                        break;
                    }
                }
            }
        }
    }
}
