package com.milelor.hordehoard.fabric.mixin;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs Horde Hoard's per-tick logic at the start of every living entity's tick.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * At HEAD, so the handlers run before the rest of method_5773 on each call. Entities whose
     * level isn't a class_3218 are skipped inside onLivingTick.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void hordeHoard$onLivingTick(CallbackInfo ci) {
        // The cast goes through Object because the mixin class isn't statically a class_1309.
        HordeHoardEvents.onLivingTick((class_1309) (Object) this);
    }
}
