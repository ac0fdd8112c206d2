package com.milelor.hordehoard.quilt.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.milelor.hordehoard.client.HordeHoardConfigScreen;

/**
 * Mod Menu integration for Quilt.
 *
 * Supplies the mod's config screen to Mod Menu's "Configure" button.
 */
public final class HordeHoardModMenu implements ModMenuApi {

    /**
     * Mod Menu calls this factory with the parent screen, so HordeHoardConfigScreen needs a
     * constructor taking it.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HordeHoardConfigScreen::new;
    }
}
