package com.milelor.hordehoard.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only NeoForge wiring for Horde Hoard. {@code dist = Dist.CLIENT} keeps this off the
 * dedicated server; it registers NeoForge's built-in {@link ConfigurationScreen} as the mod's
 * config screen.
 */
@Mod(value = "horde_hoard", dist = Dist.CLIENT)
public final class HordeHoardNeoForgeClient {

    public HordeHoardNeoForgeClient(ModContainer container) {
        // ConfigurationScreen::new fits the factory's (container, parent screen) shape. It builds
        // NeoForge's generic screen from this mod's registered specs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
