package com.milelor.hordehoard.forge;

import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.forge.client.HordeHoardForgeClient;
import com.milelor.hordehoard.forge.config.HordeHoardForgeConfig;
import com.milelor.hordehoard.forge.platform.ForgePlatformHelper;
import com.milelor.hordehoard.init.HordeHoardModGameRules;
import com.milelor.hordehoard.init.HordeHoardModMobEffects;
import com.milelor.hordehoard.platform.Services;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Forge entrypoint.
 *
 * <p>All event wiring lives in {@link com.milelor.hordehoard.forge.event.HordeHoardForgeEvents},
 * a static event-bus subscriber, so no manual listener registration is required here.
 */
@Mod("horde_hoard")
public class HordeHoardModForge {
	/**
	 * The mod-bus setup happens once, at load. Forge-bus gameplay events are handled by the static
	 * subscriber instead.
	 */
	public HordeHoardModForge(FMLJavaModLoadingContext context) {
		IEventBus modBus = context.getModEventBus();
		HordeHoardConstants.LOGGER.info("Horde Hoard loaded! ({})", Services.PLATFORM.getPlatformName());

		// Mod-bus registrations: mob effects, config, and the client config screen.
		ForgePlatformHelper.MOB_EFFECTS.register(modBus);
		HordeHoardForgeConfig.register(modBus);
		// The config screen is client-only, so it is registered only on the client distribution.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			HordeHoardForgeClient.registerConfigScreen();
		}

		// Game rules register outside the mod bus, after effects and config are hooked up.
		HordeHoardModGameRules.register();

		// Force the static MobEffects initializers to run.
		HordeHoardModMobEffects.touch();
	}
}
