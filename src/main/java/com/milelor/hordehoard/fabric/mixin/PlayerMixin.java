/*
 * Hooks the start of method_5643 on the targeted class, so HordeHoardEvents.onLivingAttacked sees
 * every call, with the instance and damage source, before the original body runs.
 */
package com.milelor.hordehoard.fabric.mixin;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraft.class_1282;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerMixin {
    // Cancels the hurt call (no damage taken) when the attack handler asks for it.
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void horde_hoard$onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The amount is not passed on, so the handler decides from instance and source alone; when
        // it returns false, the original method runs unchanged.
        if (HordeHoardEvents.onLivingAttacked((class_1657) (Object) this, source)) {
            cir.setReturnValue(false);
        }
    }
}
