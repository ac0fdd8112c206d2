package com.milelor.hordehoard.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.milelor.hordehoard.client.HordeHoardConfigScreen;
import com.milelor.hordehoard.fabric.config.HordeHoardFabricConfig;

/**
 * Wires the Mod Menu list entry's "Config" button to {@link HordeHoardConfigScreen}.
 */
public class HordeHoardModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Each call builds a new screen, handing it save so edits reach the JSON file.
		return parent -> new HordeHoardConfigScreen(parent, HordeHoardFabricConfig::save);
	}
}
