// Stand-in for the host game's hook points: what the loaders (Fabric API, Quilt, Forge, NeoForge) attach to
// inside Minecraft. One copy per started game (each start has its own class loader).
package standin;

import com.mojang.brigadier.CommandDispatcher;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

public final class Hooks {
    public interface Damage { boolean allow(class_1309 entity, class_1282 source, float amount); }

    public static Path gameDir = Path.of("run");
    public static boolean client;
    public static PrintStream out = System.out;
    public static final List<Consumer<class_1297>> ENTITY_TICK = new ArrayList<>();
    public static final List<BiConsumer<class_1297, class_3218>> ENTITY_LOAD = new ArrayList<>();
    public static final List<Consumer<class_3218>> LEVEL_LOAD = new ArrayList<>();
    public static final List<Consumer<MinecraftServer>> SERVER_TICK_END = new ArrayList<>();
    public static final List<Consumer<CommandDispatcher<class_2168>>> COMMANDS = new ArrayList<>();
    public static final List<Damage> DAMAGE = new ArrayList<>();
    public static Function<class_437, class_437> configScreen;
    public static Runnable reloadConfig;

    private Hooks() {
    }

    public static void print(String line) {
        out.println(line);
    }
}
