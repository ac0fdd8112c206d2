/*
 * Registers the mod's settings screen with Mod Menu, which builds a HordeHoardConfigScreen from
 * the parent screen whenever it is opened.
 */
package com.milelor.hordehoard.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.milelor.hordehoard.client.HordeHoardConfigScreen;

public final class HordeHoardModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HordeHoardConfigScreen::new;
    }
}
