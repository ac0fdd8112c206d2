/*
 * Hooks the head of two class_1309 methods. method_5773 forwards each call to onLivingTick, and
 * method_5643 asks onLivingAttacked whether to cancel the call. class_1657 instances are skipped
 * so that PlayerMixin alone handles them.
 */
package com.milelor.hordehoard.quilt.mixin;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void horde_hoard$onTick(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a class_1309 at compile
        // time.
        HordeHoardEvents.onLivingTick((class_1309) (Object) this);
    }

    /**
     * Runs before any damage is applied. If onLivingAttacked returns true, the hit is cancelled.
     */
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void horde_hoard$onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Players are handled by PlayerMixin
        if (self instanceof class_1657) return;
        if (HordeHoardEvents.onLivingAttacked(self, source)) {
            // On a cancellable callback this cancels method_5643 before its body runs and makes it
            // return false.
            cir.setReturnValue(false);
        }
    }
}
