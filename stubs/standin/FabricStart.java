// Stand-in for Fabric Loader / Quilt Loader starting the game: runs the entrypoints named by the mod's
// metadata and fires Fabric API / QSL events from the game's hooks.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.entity.event.api.ServerEntityLoadEvents;
import org.quiltmc.qsl.lifecycle.api.event.ServerWorldLoadEvents;

public final class FabricStart {
    private FabricStart() {
    }

    @SuppressWarnings("unchecked")
    public static void start(boolean quilt) throws IOException, ReflectiveOperationException {
        if (FabricStart.class.getClassLoader() instanceof Supplier<?> loader) {
            ((Supplier<List<String>>) loader).get().forEach(Hooks::print);
        }
        JsonObject meta = Mixins.json(quilt ? "quilt.mod.json" : "fabric.mod.json", FabricStart.class.getClassLoader());
        JsonObject entrypoints = (quilt ? meta.getAsJsonObject("quilt_loader") : meta).getAsJsonObject("entrypoints");
        class_7157 registryAccess = new class_7157() {
        };
        if (quilt) {
            Hooks.ENTITY_LOAD.add((entity, level) -> ServerEntityLoadEvents.AFTER_LOAD.invoker().onLoad(entity, level));
            Hooks.LEVEL_LOAD.add(level -> ServerWorldLoadEvents.LOAD.invoker().loadWorld(level.method_8503(), level));
            Hooks.SERVER_TICK_END.add(server ->
                    org.quiltmc.qsl.lifecycle.api.event.ServerTickEvents.END.invoker().endServerTick(server));
            Hooks.COMMANDS.add(dispatcher -> org.quiltmc.qsl.command.api.CommandRegistrationCallback.EVENT.invoker()
                    .registerCommands(dispatcher, registryAccess, environment()));
            ModContainer mod = new ModContainer() {
            };
            for (Object init : create(entrypoints, "init", "quilt")) {
                ((org.quiltmc.qsl.base.api.entrypoint.ModInitializer) init).onInitialize(mod);
            }
        } else {
            Hooks.ENTITY_LOAD.add((entity, level) -> ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, level));
            Hooks.SERVER_TICK_END.add(server -> ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server));
            Hooks.COMMANDS.add(dispatcher -> CommandRegistrationCallback.EVENT.invoker()
                    .register(dispatcher, registryAccess, environment()));
            Hooks.DAMAGE.add((entity, source, amount) ->
                    ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(entity, source, amount));
            for (Object main : create(entrypoints, "main", "fabric")) {
                ((ModInitializer) main).onInitialize();
            }
        }
        if (Hooks.client) {
            // Each Mod Menu entrypoint overwrites Hooks.configScreen, so when several are listed
            // only the last one's factory stays.
            for (Object menu : create(entrypoints, "modmenu", quilt ? "quilt" : "fabric")) {
                ConfigScreenFactory<?> factory = ((ModMenuApi) menu).getModConfigScreenFactory();
                Hooks.configScreen = factory::create;
            }
        }
    }

    private static class_2170.class_5364 environment() {
        return Hooks.client ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420;
    }

    private static List<Object> create(JsonObject entrypoints, String key, String loader)
            throws ReflectiveOperationException {
        List<Object> made = new ArrayList<>();
        for (JsonElement name : Mixins.array(entrypoints.get(key))) {
            // Each entrypoint must be a plain class name, built with its no-argument constructor.
            // Fabric Loader also accepts objects with an adapter and a value, and member
            // references such as Class::field; here those fail in getAsString or Class.forName.
            Class<?> type = Class.forName(name.getAsString(), true, FabricStart.class.getClassLoader());
            made.add(type.getDeclaredConstructor().newInstance());
            Hooks.print("[" + loader + "] " + key + " entrypoint " + name.getAsString());
        }
        return made;
    }
}
