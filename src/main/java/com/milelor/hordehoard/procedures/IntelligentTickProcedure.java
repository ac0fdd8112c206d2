/*
 * Switches a mob's main-hand item between ranged and melee choices depending on what stands within
 * 2.25 blocks of x, y, z. execute acts only when the weapon-switching feature is on, the entity's
 * type has one of two tags, it lacks the thinking effect, and it is a class_1308 with a target.
 * Each held item has its own scan over nearby(). Bow and field_8399 swap when the target or
 * another tagged mob is close, while field_8162 and the golden sword swap when neither is close.
 * swapTo then applies thinking, so canAct blocks any further swap until that effect ends.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoardTags;
import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1590;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

public final class IntelligentTickProcedure {
	private IntelligentTickProcedure() {
	}

	public static void execute(class_3218 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (!HordeHoardConfig.isFeatureOn(world, HordeHoardGameRules.WEAPON_SWITCHING,
				HordeHoardConfig.weaponSwitching)) {
			return;
		}
		boolean swap = false;
		// The thinking effect works as the swap cooldown: swapTo gives it for 40 ticks, and while
		// it lasts this is false and the whole tick does nothing.
		boolean canAct = (entity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)
				|| entity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_PIGLIN)) && !((entity instanceof class_1309 livingNotThinking) && livingNotThinking.method_6059(HordeHoardMobEffects.thinking()));
		class_1297 target = null;
		if (entity instanceof class_1308 mob)
			target = mob.method_5968();
		if (canAct && target != null) {
			// A non-living entity gets class_1799.field_8037, and its item matches none of the
			// four branches below.
			class_1799 mainHand = entity instanceof class_1309 mainHandUser ? mainHandUser.method_6047() : class_1799.field_8037;
			if (!mainHand.method_7942()) {
				if ((mainHand.method_7909() == class_1802.field_8102) && !(target instanceof class_1439)) { // bow
					// Each scan only asks whether any match exists, because the break stops at the
					// first one. swap ends true exactly when the target or another teammate is in
					// range, and stays false on an empty list.
					for (class_1297 nearbyEntity : nearby(world, x, y, z)) {
						if (target == nearbyEntity) {
							swap = true;
							break;
						} else if (nearbyEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS) && (entity.method_23317() + entity.method_23321()) != (nearbyEntity.method_23317() + nearbyEntity.method_23321())) {
							swap = true;
							break;
						} else {
							swap = false;
						}
					}
					if (swap) {
						swapTo(world, x, y, z, entity, class_1799.field_8037, class_3417.field_14883.comp_349());
					}
				} else if (mainHand.method_7909() == class_1802.field_8162) {
					// This is the inverse of the bow scan. swap ends true only when the list is
					// non-empty and neither the target nor another teammate is near.
					for (class_1297 nearbyEntity : nearby(world, x, y, z)) {
						if (target == nearbyEntity) {
							swap = false;
							break;
						} else if (nearbyEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS) && (entity.method_23317() + entity.method_23321()) != (nearbyEntity.method_23317() + nearbyEntity.method_23321())) {
							swap = false;
							break;
						} else {
							swap = true;
						}
					}
					if (swap) {
						swapTo(world, x, y, z, entity, new class_1799(class_1802.field_8102), class_3417.field_14626.comp_349());
					}
				} else if (mainHand.method_7909() == class_1802.field_8399) {
					// This is the same any-match scan as the bow branch, but the teammate test
					// uses the INTELLIGENT_PIGLIN tag.
					for (class_1297 nearbyEntity : nearby(world, x, y, z)) {
						if (target == nearbyEntity) {
							swap = true;
							break;
						} else if (nearbyEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_PIGLIN) && (entity.method_23317() + entity.method_23321()) != (nearbyEntity.method_23317() + nearbyEntity.method_23321())) {
							swap = true;
							break;
						} else {
							swap = false;
						}
					}
					if (swap) {
						swapTo(world, x, y, z, entity, new class_1799(class_1802.field_8845), class_3417.field_14883.comp_349());
					}
				} else if (mainHand.method_7909() == class_1802.field_8845) { // golden sword
					// This is the inverse of the field_8399 scan: swap ends true only when the
					// list is non-empty and neither the target nor another piglin-tagged mob is
					// near.
					for (class_1297 nearbyEntity : nearby(world, x, y, z)) {
						if (target == nearbyEntity) {
							swap = false;
							break;
						} else if (nearbyEntity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_PIGLIN) && (entity.method_23317() + entity.method_23321()) != (nearbyEntity.method_23317() + nearbyEntity.method_23321())) {
							swap = false;
							break;
						} else {
							swap = true;
						}
					}
					if (swap) {
						swapTo(world, x, y, z, entity, new class_1799(class_1802.field_8399), class_3417.field_14626.comp_349());
						// Only a class_1590 also fires a flaming arrow when switching away from
						// the golden sword. It plays field_15187 at full volume, twice the 0.5
						// that swapTo uses.
						if (entity instanceof class_1590) {
							shootFlamingArrow(world, entity);
							world.method_8396(null, class_2338.method_49637(x, y, z), class_3417.field_15187, class_3419.field_15251, 1, 1);
						}
					}
				}
			}
		}
	}

	/**
	 * The zero-size box at the center is grown by 2.25 on every side, giving a 4.5-block cube, and
	 * the result is ordered by method_5707 to the center, nearest first. The callers only test
	 * whether any match exists, so the order does not change their outcome.
	 */
	private static List<class_1297> nearby(class_3218 world, double x, double y, double z) {
		class_243 center = new class_243(x, y, z);
		return world.method_8390(class_1297.class, new class_238(center, center).method_1014(2.25), e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.method_5707(center))).toList();
	}

	/**
	 * The new stack replaces the main-hand item outright, and nothing puts the old item back. The
	 * amplifier-1 thinking effect lasting 40 ticks is what stops execute from swapping again on
	 * the very next tick.
	 */
	private static void swapTo(class_3218 world, double x, double y, double z, class_1297 entity, class_1799 stack, class_3414 sound) {
		if (entity instanceof class_1309 living)
			living.method_6122(class_1268.field_5808, stack);
		world.method_8396(null, class_2338.method_49637(x, y, z), sound, class_3419.field_15251, 0.5F, 1);
		if (entity instanceof class_1309 living)
			living.method_23667(class_1268.field_5808, true);
		if (entity instanceof class_1309 living)
			living.method_6092(new class_1293(HordeHoardMobEffects.thinking(), 40, 1, false, false));
	}

	private static void shootFlamingArrow(class_3218 level, class_1297 shooter) {
		class_1799 item = new class_1799(class_1802.field_8102);
		// The bow carries field_9116 at level 1, looked up through the world's registry. It is
		// passed to the arrow together with a field_8107 stack.
		item.method_7978(level.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9116), 1);
		// The arrow spawns at the shooter's x and z, with y 0.1 below method_23320, and it flies
		// along the shooter's method_5720 vector.
		class_1667 arrowEntity = new class_1667(
				level,
				shooter.method_23317(),
				shooter.method_23320() - 0.1,
				shooter.method_23321(),
				new class_1799(class_1802.field_8107),
				item);
		arrowEntity.method_7432(shooter);
		arrowEntity.method_7438(5);
		arrowEntity.method_5639(100);
		arrowEntity.method_7485(shooter.method_5720().field_1352, shooter.method_5720().field_1351, shooter.method_5720().field_1350, 1, 0.2F);
		level.method_8649(arrowEntity);
	}
}
