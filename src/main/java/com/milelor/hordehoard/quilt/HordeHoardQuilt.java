/*
 * Runs the mod's one-time setup on Quilt. It registers the Thinking mob effect and the game rules,
 * then reads the JSON config. It then routes entity-load, world-load, end-of-tick and
 * command-registration events into HordeHoardEvents and logs a startup line. CONFIG_FILE is shared
 * with QuiltPlatformHelper.saveConfig, so the file read here is the same file later saves
 * overwrite.
 */
package com.milelor.hordehoard.quilt;

import com.milelor.hordehoard.HordeHoardConstants;
import com.milelor.hordehoard.event.HordeHoardEvents;
import com.milelor.hordehoard.config.HordeHoardJsonConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;
import com.milelor.hordehoard.platform.Services;

import java.nio.file.Path;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.QuiltLoader;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.command.api.CommandRegistrationCallback;
import org.quiltmc.qsl.entity.event.api.ServerEntityLoadEvents;
import org.quiltmc.qsl.lifecycle.api.event.ServerTickEvents;
import org.quiltmc.qsl.lifecycle.api.event.ServerWorldLoadEvents;

public final class HordeHoardQuilt implements ModInitializer {

    /**
     * Resolved once, when the class is first loaded, inside the Quilt loader's config directory.
     */
    public static final Path CONFIG_FILE = QuiltLoader.getConfigDir().resolve("horde_hoard.json");

    @Override
    public void onInitialize(ModContainer mod) {
        // Register the Thinking effect
        class_2378.method_39197(class_7923.field_41174, HordeHoardMobEffects.THINKING_KEY,
                HordeHoardMobEffects.create());

        // Register game rules
        HordeHoardGameRules.register((id, rule) -> class_2378.method_10230(class_7923.field_64251, id, rule));

        // Load config
        HordeHoardJsonConfig.load(CONFIG_FILE);

        // ── Lifecycle events ───────────────────────────────────────────────
        ServerEntityLoadEvents.AFTER_LOAD.register((entity, level) ->
                HordeHoardEvents.onEntityJoinLevel(entity, level));

        // The server argument is dropped; onLevelLoad receives only the level.
        ServerWorldLoadEvents.LOAD.register((server, level) ->
                HordeHoardEvents.onLevelLoad(level));

        // The cast types the method reference as ServerTickEvents.End, so onServerTick must take
        // the same parameters as that callback.
        ServerTickEvents.END.register((ServerTickEvents.End) HordeHoardEvents::onServerTick);

        // ── Command registration ───────────────────────────────────────────
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, selection) ->
                HordeHoardEvents.registerCommands(dispatcher));

        // Logged last, after every registration above has returned.
        HordeHoardConstants.LOGGER.info("{} initialised on {}", HordeHoardConstants.MOD_NAME,
                Services.PLATFORM.getPlatformName());
    }
}
