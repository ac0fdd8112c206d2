/*
 * Hooks the mod into Fabric at startup. onInitialize logs the platform name, runs mob-effect and
 * game-rule setup, and loads the saved config before it subscribes procedures to entity-load,
 * world-load, end-of-server-tick and command-registration events. Each listener is a small lambda
 * that passes one event argument on to a procedure.
 */
package com.milelor.hordehoard.fabric;

import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.HordeHoardWorkQueue;
import com.milelor.hordehoard.command.HordeHoardCommands;
import com.milelor.hordehoard.fabric.config.HordeHoardFabricConfig;
import com.milelor.hordehoard.init.HordeHoardModGameRules;
import com.milelor.hordehoard.init.HordeHoardModMobEffects;
import com.milelor.hordehoard.platform.Services;
import com.milelor.hordehoard.procedures.HordeSpawnerProcedure;
import com.milelor.hordehoard.procedures.IntelligentSpawnsProcedure;
import com.milelor.hordehoard.procedures.TeamMakerProcedure;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;

public class HordeHoardModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        HordeHoardConstants.LOGGER.info("Horde Hoard loaded! ({})", Services.PLATFORM.getPlatformName());
        HordeHoardModMobEffects.touch();
        HordeHoardModGameRules.register();
        HordeHoardFabricConfig.load();

        // Every entity the server loads is passed to IntelligentSpawnsProcedure; the world
        // argument is ignored.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> IntelligentSpawnsProcedure.execute(entity));

        // Runs TeamMakerProcedure on each world load, handing it only the world and not the
        // server.
        ServerWorldEvents.LOAD.register((server, world) -> TeamMakerProcedure.execute(world));

        // Both tick tasks share one callback, so on every end of a server tick the work queue is
        // processed before the horde spawner runs.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            HordeHoardWorkQueue.onServerTickEnd();
            HordeSpawnerProcedure.onServerTick(server);
        });

        // Only the dispatcher is forwarded; the registry access and the environment are not used.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                HordeHoardCommands.register(dispatcher));
    }
}
