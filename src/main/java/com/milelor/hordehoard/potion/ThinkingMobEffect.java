package com.milelor.hordehoard.potion;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Status effect used by the horde procedures as a timer, e.g. for the grave robbers' dig cycle.
 */
public class ThinkingMobEffect extends class_1291 {
	public ThinkingMobEffect() {
		super(class_4081.field_18273, -13434727);
	}

	/**
	 * Answers true whatever the duration or amplifier, since neither value is consulted.
	 */
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}
}
