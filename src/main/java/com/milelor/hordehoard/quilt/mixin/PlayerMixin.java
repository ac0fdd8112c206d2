/*
 * Hooks the head of method_5643 on class_1657 and cancels the call when
 * HordeHoardEvents.onLivingAttacked returns true.
 */
package com.milelor.hordehoard.quilt.mixin;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraft.class_1282;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerMixin {

    /**
     * This is the only path to onLivingAttacked for class_1657, because LivingEntityMixin skips
     * those instances.
     */
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void horde_hoard$onHurt(class_1282 source, float amount,
                                    CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the rest of method_5643, so the caller sees false; when
        // onLivingAttacked returns false the original method runs unchanged.
        if (HordeHoardEvents.onLivingAttacked((class_1657) (Object) this, source)) {
            cir.setReturnValue(false);
        }
    }
}
