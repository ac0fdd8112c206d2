/*
 * Boots the mod on NeoForge: the constructor gets the mod event bus and container, logs the
 * platform name, attaches the mob-effect registry and the config to the bus, and adds the config
 * screen only on a client install. It then registers the game rules and touches the mob effects
 * last, after the effect registry is already on the bus.
 */
package com.milelor.hordehoard.neoforge;

import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.init.HordeHoardModGameRules;
import com.milelor.hordehoard.init.HordeHoardModMobEffects;
import com.milelor.hordehoard.neoforge.client.HordeHoardNeoForgeClient;
import com.milelor.hordehoard.neoforge.config.HordeHoardNeoForgeConfig;
import com.milelor.hordehoard.neoforge.platform.NeoForgePlatformHelper;
import com.milelor.hordehoard.platform.Services;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod("horde_hoard")
public class HordeHoardModNeoForge {
    public HordeHoardModNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        HordeHoardConstants.LOGGER.info("Horde Hoard loaded! ({})", Services.PLATFORM.getPlatformName());

        NeoForgePlatformHelper.MOB_EFFECTS.register(modEventBus);
        HordeHoardNeoForgeConfig.register(modContainer, modEventBus);
        // The config screen exists only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            HordeHoardNeoForgeClient.registerConfigScreen(modContainer);
        }

        // Register game rules and initialize the mob effects.
        HordeHoardModGameRules.register();
        HordeHoardModMobEffects.touch();
    }
}
