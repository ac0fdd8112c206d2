package com.milelor.hordehoard.init;

import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.potion.ThinkingMobEffect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

/**
 * The mod's "thinking" mob effect and the registry id
 * ({@code horde_hoard:thinking}) it is registered under.
 */
public final class HordeHoardModMobEffects {

    /** The registry id of the thinking effect. */
    public static final ResourceLocation THINKING_ID =
            new ResourceLocation(HordeHoardConstants.MOD_ID, "thinking");

    /**
     * A single instance, created when this class is first loaded. THINKING_ID is the id it is
     * registered under.
     */
    public static final MobEffect THINKING = new ThinkingMobEffect();

    /** Loads this class, which creates {@link #THINKING}. */
    public static void touch() {
    }

    private HordeHoardModMobEffects() {
        // Static holder only.
    }
}
