package com.milelor.hordehoard.init;

import com.milelor.hordehoard.HordeHoard;
import com.milelor.hordehoard.potion.ThinkingMobEffect;

import net.minecraft.class_1291;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class HordeHoardMobEffects {
	/**
	 * Must be the key the loader entry point registers the effect under, or thinking() won't find
	 * it.
	 */
	public static final class_5321<class_1291> THINKING_KEY = class_5321.method_29179(class_7924.field_41208,
			HordeHoard.id("thinking"));

	/**
	 * Null until the first thinking() call, then cached.
	 */
	private static class_6880<class_1291> thinking;

	private HordeHoardMobEffects() {
	}

	/** Instantiates the effect itself; registration is loader-specific and lives in each side's entry point. */
	public static class_1291 create() {
		// Returns a new instance on every call, so call it once per registration.
		return new ThinkingMobEffect();
	}

	/** Resolved lazily rather than captured at {@link #create} time, since registration only happens after this class is first loaded. */
	public static class_6880<class_1291> thinking() {
		// The first call looks the holder up and caches it; later calls return the cached value.
		if (thinking == null)
			thinking = class_7923.field_41174.method_46747(THINKING_KEY);
		return thinking;
	}
}
