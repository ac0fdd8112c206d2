/*
 * Fabric initializer that registers the thinking effect and the gamerules, loads the JSON config
 * into the live settings, then hooks the damage, entity-load, end-of-tick and command callbacks to
 * HordeHoardEvents. Living ticks and level loads are not hooked here; the mixins call those
 * handlers.
 */
package com.milelor.hordehoard.fabric;

import com.milelor.hordehoard.event.HordeHoardEvents;
import com.milelor.hordehoard.fabric.config.HordeHoardFabricConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Fabric entry point. Bridges Fabric's API callbacks into the loader-agnostic handlers in
 * {@link HordeHoardEvents}.
 */
public final class HordeHoardFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Effect and gamerules live in the built-in registries, so they're registered
        // explicitly here.
        class_2378.method_39197(class_7923.field_41174, HordeHoardMobEffects.THINKING_KEY,
                HordeHoardMobEffects.create());
        HordeHoardGameRules.register((id, rule) -> class_2378.method_10230(class_7923.field_64251, id, rule));

        HordeHoardFabricConfig.load();

        // ALLOW_DAMAGE lets damage through on true, while onLivingAttacked returns true to cancel,
        // so the result is negated. The damage amount is ignored.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
                !HordeHoardEvents.onLivingAttacked(entity, source));
        ServerEntityEvents.ENTITY_LOAD.register(HordeHoardEvents::onEntityJoinLevel);

        // Runs once at the end of every server tick, so the queued work and the spawner advance in
        // step with the game tick.
        ServerTickEvents.END_SERVER_TICK.register(HordeHoardEvents::onServerTick);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                HordeHoardEvents.registerCommands(dispatcher));
    }
}
