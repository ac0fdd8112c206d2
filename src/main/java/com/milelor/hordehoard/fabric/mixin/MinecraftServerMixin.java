/*
 * Injects at the tail of MinecraftServer.method_3786 and passes each level returned by method_3738
 * to HordeHoardEvents.onLevelLoad, one at a time, in that collection's order.
 */
package com.milelor.hordehoard.fabric.mixin;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the level-load handler for every level once the server has created its levels.
 */
@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {

    /**
     * TAIL means the handler runs only after the original method body has finished.
     */
    @Inject(method = "method_3786", at = @At("TAIL"))
    private void hordeHoard$afterCreateLevels(CallbackInfo ci) {
        for (class_3218 level : ((MinecraftServer) (Object) this).method_3738()) {
            HordeHoardEvents.onLevelLoad(level);
        }
    }
}
