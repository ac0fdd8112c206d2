/*
 * Plugs the mod's config screen into Forge: the factory registered with the loading context builds
 * a HordeHoardForgeConfigScreen over the screen it is opened from, and leaves the Minecraft
 * argument unused.
 */
package com.milelor.hordehoard.forge.client;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Client-only Forge wiring: registers {@link HordeHoardForgeConfigScreen} as the mod's config
 * screen.
 */
public final class HordeHoardForgeClient {

    private HordeHoardForgeClient() {
    }

    public static void registerConfigScreen(FMLJavaModLoadingContext context) {
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new HordeHoardForgeConfigScreen(parent)));
    }
}
