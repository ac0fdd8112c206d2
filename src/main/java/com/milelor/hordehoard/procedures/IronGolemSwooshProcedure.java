/*
 * When the source is a class_1439, this damages the mobs around it that are targeting a class_1439
 * or class_1646. It scans a cube reaching 1.5 blocks from the source's position in every
 * direction. Each such mob takes 5 damage from the method_48830 source and, unless it is a
 * class_1584, is given a velocity of (0, 0.5, 0).
 */
package com.milelor.hordehoard.procedures;

import java.util.Comparator;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1584;
import net.minecraft.class_1646;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class IronGolemSwooshProcedure {
    private IronGolemSwooshProcedure() {
    }

    public static void execute(class_3218 world, class_1297 sourceEntity) {
        class_1297 target = null;
        if (sourceEntity == null)
            return;
        if (sourceEntity instanceof class_1439) {
            class_243 center = new class_243(sourceEntity.method_23317(), sourceEntity.method_23318(), sourceEntity.method_23321());
            for (class_1297 nearbyEntity : world.method_8390(class_1297.class, new class_238(center, center).method_1014(1.5), e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.method_5707(center))).toList()) {
                // The target is reset for each entity so that an entity which is not a class_1308
                // never carries over the target found for an earlier mob.
                target = null;
                if (nearbyEntity instanceof class_1308 mob)
                    target = mob.method_5968();
                if (((target instanceof class_1439) || (target instanceof class_1646))) {
                    nearbyEntity.method_64397(world, world.method_48963().method_48830(), 5);
                    // The velocity is set, not added, so any sideways motion the mob had is
                    // replaced by a straight upward push.
                    if (!(nearbyEntity instanceof class_1584))
                        nearbyEntity.method_18799(new class_243(0, 0.5, 0));
                }
            }
        }
    }
}
