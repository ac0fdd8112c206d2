package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoardTags;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1639;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * Handles an intelligent-team mob ({@code sourceEntity}) going after {@code entity}: targeting
 * between two intelligent-team mobs is cancelled, and with skeleton agility on, an empty-handed
 * intelligent-team attacker arms itself and leaps back.
 */
public final class IntelligentDashAwayProcedure {
	private IntelligentDashAwayProcedure() {
	}

	/**
	 * @return true if the triggering event should be cancelled.
	 */
	public static boolean execute(class_3218 world, double x, double y, double z, class_1297 entity,
			class_1297 sourceEntity) {
		// If either entity is null, nothing is cancelled and no dash happens.
		if (entity == null || sourceEntity == null)
			return false;
		boolean cancel = false;
		// intelligent_teams mobs don't go after each other
		if (sourceEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)
				&& entity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)) {
			// Setting cancel does not stop the dash below, so both can happen in the same call.
			cancel = true;
		}
		// if skeleton_agility is on and sourceEntity is an intelligent_teams mob (other than
		// class_1639) with an empty main hand
		if (HordeHoardConfig.isFeatureOn(world, HordeHoardGameRules.SKELETON_AGILITY,
				HordeHoardConfig.skeletonAgility)
				&& sourceEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)
				&& !(sourceEntity instanceof class_1639)) {
			// Once the hand holds field_8102, this test fails, so a mob dashes only while its hand
			// still holds field_8162.
			if ((sourceEntity instanceof class_1309 living
					? living.method_6047()
					: class_1799.field_8037).method_7909() == class_1802.field_8162) {
				if (sourceEntity instanceof class_1309 living)
					living.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8102));
				world.method_8396(null, class_2338.method_49637(x, y, z), class_3417.field_14626.comp_349(),
						class_3419.field_15251, 0.5f, 1.0f);
				if (sourceEntity instanceof class_1309 living)
					living.method_23667(class_1268.field_5808, true);
				// push it away
				sourceEntity.method_18799(new class_243((sourceEntity.method_18798().method_10216()
						+ class_3532.method_15366(sourceEntity.method_59922(), -0.5, 0.5)) * -1 * 2,
						sourceEntity.method_18798().method_10214() + 0.4,
						(sourceEntity.method_18798().method_10215()
								+ class_3532.method_15366(sourceEntity.method_59922(), -0.5, 0.5)) * -1 * 2));
				world.method_65096(class_2398.field_11204, sourceEntity.method_23317() + 0.5, sourceEntity.method_23318(),
						sourceEntity.method_23321() + 0.5, 10, 0.5, 1, 0.5, 0.1);
				// This is a 50-tick thinking effect at amplifier 1, a quarter of the 200-tick dig
				// cycle.
				if (sourceEntity instanceof class_1309 living)
					living.method_6092(new class_1293(HordeHoardMobEffects.thinking(), 50, 1, false, false));
			}
		}
		return cancel;
	}
}
