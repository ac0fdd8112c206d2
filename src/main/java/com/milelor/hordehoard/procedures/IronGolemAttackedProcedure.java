/*
 * Decides whether a class_1439 hit directly by a class_1667 or class_1679 source reacts, returning
 * true about 60% of the time and false for every other pair, including null arguments.
 */
package com.milelor.hordehoard.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_1667;
import net.minecraft.class_1679;

public final class IronGolemAttackedProcedure {
    private IronGolemAttackedProcedure() {
    }

    public static boolean execute(class_1297 entity, class_1297 immediateSourceEntity) {
        if (entity == null || immediateSourceEntity == null)
            return false;
        if ((entity instanceof class_1439) && (((immediateSourceEntity instanceof class_1667) || (immediateSourceEntity instanceof class_1679)))) {
            // Math.random() returns a value in [0, 1), so values below 0.6 make up 60% of calls.
            return Math.random() < 0.6;
        }
        return false;
    }
}
