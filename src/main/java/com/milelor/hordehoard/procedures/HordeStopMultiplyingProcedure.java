package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoardTags;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * Removes the {@link HordeHoardMobEffects} "thinking" status effect from a horde mob, ending
 * its current dig cycle in {@link HordeTickProcedure}.
 */
public final class HordeStopMultiplyingProcedure {
	private HordeStopMultiplyingProcedure() {
	}

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// Only living entities with the horde tag lose the effect. Any other entity, or one
		// without the effect, is left unchanged.
		if (entity.method_5864().method_20210(HordeHoardTags.HORDES) && entity instanceof class_1309 living)
			living.method_6016(HordeHoardMobEffects.thinking());
	}
}
