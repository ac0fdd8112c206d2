// Stand-in for FML starting the game (Forge and NeoForge): finds the mod's @Mod classes by an ASM scan, constructs
// them, runs registration, loads the TOML configs and bridges the game's hooks to the loader's game-bus events.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ForgeStart {
    private ForgeStart() {
    }

    public static void start(boolean neo) throws IOException, ReflectiveOperationException {
        String tag = neo ? "[neoforge] " : "[forge] ";
        ClassLoader loader = ForgeStart.class.getClassLoader();
        URL toml = loader.getResource(neo ? "META-INF/neoforge.mods.toml" : "META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("no mods.toml on the class path");
        }
        Path file = Path.of(URI.create(toml.toString()));
        // Only the first [[mods]] entry is read, while FML loads every mod listed in the file.
        Config mod = new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR).<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        Path root = file.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : modClasses(root, neo ? "Lnet/neoforged/fml/common/Mod;" : "Lnet/minecraftforge/fml/common/Mod;", modId)) {
            classes.add(Class.forName(name, true, loader));
        }
        if (neo) {
            startNeoForge(tag, modId, mod.get("displayName"), classes);
        } else {
            startForge(tag, modId, classes);
        }
    }

    private static void startForge(String tag, String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        for (Class<?> type : classes) {
            // Only a public constructor taking the loading context is tried, so a @Mod class with
            // just a no-argument constructor fails here with NoSuchMethodException, although Forge
            // can construct it.
            type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            Hooks.print(tag + "constructed " + type.getName());
        }
        BusGroup modBus = context.getModBusGroup();
        // One RegisterEvent with no registry is posted, whereas FML posts a separate RegisterEvent
        // for each registry.
        RegisterEvent.getBus(modBus).post(new RegisterEvent());
        for (ModConfig config : context.getConfigs()) {
            loadConfig(tag, config.getFileName(), config.getSpec(), "loaded");
            ModConfigEvent.Loading.getBus(modBus).post(new ModConfigEvent.Loading(config));
        }
        // FML fires Reloading when it sees a config file change on disk; here it happens only when
        // the console's reload command runs this.
        Hooks.reloadConfig = () -> {
            for (ModConfig config : context.getConfigs()) {
                loadConfig(tag, config.getFileName(), config.getSpec(), "reloaded");
                ModConfigEvent.Reloading.getBus(modBus).post(new ModConfigEvent.Reloading(config));
            }
        };
        ConfigScreenHandler.ConfigScreenFactory factory = context.getExtension(ConfigScreenHandler.ConfigScreenFactory.class);
        if (factory != null) {
            // Hooks holds no client object; the factories only use the parent.
            Hooks.configScreen = parent -> factory.screenFunction().apply(null, parent instanceof Screen s ? s : null);
        }
        Hooks.ENTITY_TICK.add(entity -> {
            if (entity instanceof LivingEntity living) {
                LivingEvent.LivingTickEvent.BUS.post(new LivingEvent.LivingTickEvent(living));
            }
        });
        Hooks.DAMAGE.add((entity, source, amount) -> {
            LivingAttackEvent event = new LivingAttackEvent((LivingEntity) entity, (DamageSource) source);
            return !LivingAttackEvent.BUS.post(event) && !event.isCanceled();
        });
        Hooks.ENTITY_LOAD.add((entity, level) -> EntityJoinLevelEvent.BUS.post(new EntityJoinLevelEvent((Entity) entity, (Level) level)));
        Hooks.LEVEL_LOAD.add(level -> LevelEvent.Load.BUS.post(new LevelEvent.Load((Level) level)));
        Hooks.SERVER_TICK_END.add(server -> TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(server)));
        Hooks.COMMANDS.add(dispatcher -> RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher)));
    }

    private static void startNeoForge(String tag, String modId, String displayName, List<Class<?>> classes)
            throws ReflectiveOperationException {
        // net.neoforged.bus logs through log4j-api; without this it complains that log4j-core is missing.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("log4j.ignoreTCL", "true");
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, displayName, modBus);
        Dist dist = Hooks.client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> type : classes) {
            // This takes the first declared constructor, even a non-public one, and fills only
            // IEventBus, ModContainer and Dist parameters. NeoForge requires exactly one public
            // constructor and can also inject the FML mod container.
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            Class<?>[] parameters = constructor.getParameterTypes();
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = parameters[i] == IEventBus.class ? modBus : parameters[i] == ModContainer.class ? container
                        : parameters[i] == Dist.class ? dist : null;
                if (args[i] == null) {
                    throw new IllegalStateException("cannot inject " + parameters[i].getName() + " into " + type.getName());
                }
            }
            constructor.setAccessible(true);
            constructor.newInstance(args);
            Hooks.print(tag + "constructed " + type.getName());
        }
        modBus.post(new net.neoforged.neoforge.registries.RegisterEvent());
        for (net.neoforged.fml.config.ModConfig config : container.getConfigs()) {
            loadConfig(tag, config.getFileName(), config.getSpec(), "loaded");
            modBus.post(new net.neoforged.fml.event.config.ModConfigEvent.Loading(config));
        }
        Hooks.reloadConfig = () -> {
            for (net.neoforged.fml.config.ModConfig config : container.getConfigs()) {
                loadConfig(tag, config.getFileName(), config.getSpec(), "reloaded");
                modBus.post(new net.neoforged.fml.event.config.ModConfigEvent.Reloading(config));
            }
        };
        IConfigScreenFactory factory = container.getExtension(IConfigScreenFactory.class);
        if (factory != null) {
            Hooks.configScreen = parent -> factory.createScreen(container, parent instanceof Screen s ? s : null);
        }
        IEventBus bus = NeoForge.EVENT_BUS;
        Hooks.ENTITY_TICK.add(entity -> bus.post(new EntityTickEvent.Pre((Entity) entity)));
        Hooks.DAMAGE.add((entity, source, amount) ->
                !bus.post(new LivingIncomingDamageEvent((LivingEntity) entity, (DamageSource) source)).isCanceled());
        Hooks.ENTITY_LOAD.add((entity, level) ->
                bus.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent((Entity) entity, (Level) level)));
        Hooks.LEVEL_LOAD.add(level -> bus.post(new net.neoforged.neoforge.event.level.LevelEvent.Load((Level) level)));
        Hooks.SERVER_TICK_END.add(server -> bus.post(new ServerTickEvent.Post(server)));
        Hooks.COMMANDS.add(dispatcher -> bus.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(dispatcher)));
    }

    private static void loadConfig(String tag, String fileName, ForgeConfigSpec spec, String verb) {
        // Every config type, server configs included, is read from config under the game directory
        // at startup. Forge and NeoForge keep server configs in the world's serverconfig folder
        // and load them when a world starts.
        Path file = Path.of("config", fileName);
        List<String> corrections = spec.load(Hooks.gameDir.resolve(file));
        Hooks.print(tag + "config " + file + " " + verb
                + (corrections.isEmpty() ? "" : " (corrected: " + String.join(", ", corrections) + ")"));
    }

    // Class files under root carrying the loader's @Mod for modId, in name order, skipping other sides' entries.
    private static List<String> modClasses(Path root, String annotation, String modId) throws IOException {
        String side = Hooks.client ? "CLIENT" : "DEDICATED_SERVER";
        List<String> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file))
                        .accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                for (AnnotationNode mod : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (mod.desc.equals(annotation) && modId.equals(value(mod, "value"))
                            && (value(mod, "dist") == null || ((List<?>) value(mod, "dist")).stream()
                                    .anyMatch(dist -> side.equals(((String[]) dist)[1])))) {
                        found.add(node.name.replace('/', '.'));
                    }
                }
            }
        }
        return found;
    }

    private static Object value(AnnotationNode annotation, String name) {
        List<Object> values = annotation.values == null ? List.of() : annotation.values;
        for (int i = 0; i < values.size(); i += 2) {
            if (values.get(i).equals(name)) {
                return values.get(i + 1);
            }
        }
        return null;
    }
}
