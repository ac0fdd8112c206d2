// Stand-in for the host game: starts the mod through a loader, runs the server, and reads console lines.
package standin;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1282;
import net.minecraft.class_12279;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2300;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;

public final class Game {
    private static MinecraftServer server;
    private static Minecraft client;

    private Game() {
    }

    public static void start(String loader, boolean isClient, Path dir, PrintStream out) throws IOException, ReflectiveOperationException {
        Hooks.gameDir = dir;
        Hooks.client = isClient;
        Hooks.out = out;
        Hooks.print("Starting the " + (isClient ? "client" : "server") + " through " + loader + " in " + dir);
        Object[] vanilla = {class_1299.field_6051, class_2246.field_10124, class_1294.field_5904, class_1928.field_19388, class_1802.field_8102};
        switch (loader) {
            case "fabric", "quilt" -> FabricStart.start(loader.equals("quilt"));
            case "forge", "neoforge" -> ForgeStart.start(loader.equals("neoforge"));
            default -> throw new IllegalArgumentException("Unknown loader " + loader + " (fabric, quilt, forge, neoforge)");
        }
        listMod(class_7923.field_41174, "mob effect", false);
        listMod(class_7923.field_64251, "game rule", true);
        server = new MinecraftServer();
        server.method_3786();
        Hooks.COMMANDS.forEach(hook -> hook.accept(server.dispatcher()));
        if (isClient)
            client = new Minecraft();
        Hooks.print("Done (" + vanilla.length + " vanilla registries ready). Type commands, e.g. /summon minecraft:zombie 0 64 0, tick 20, show #1");
    }

    private static void listMod(class_2378<?> registry, String kind, boolean withDefault) {
        registry.entries().forEach((id, entry) -> {
            if (id.getNamespace().equals("horde_hoard"))
                Hooks.print("registered " + kind + " " + id + (withDefault ? " (default " + ((class_12279<?>) entry.comp_349()).method_76156() + ")" : ""));
        });
    }

    public static void exec(String line) {
        line = line.trim();
        if (line.isEmpty())
            return;
        Hooks.print("> " + line);
        try {
            run(line.startsWith("/") ? line.substring(1) : line, new class_2168(server, null, 4, "Server"));
        } catch (CommandSyntaxException | RuntimeException | IOException e) {
            Hooks.print("error: " + e.getMessage());
        }
    }

    private static void run(String command, class_2168 source) throws CommandSyntaxException, IOException {
        String[] w = command.split(" +");
        class_3218 level = server.method_3847(class_1937.field_25179);
        switch (w[0]) {
            case "tick" -> {
                for (int i = 0; i < (w.length > 1 ? Integer.parseInt(w[1]) : 1); i++)
                    server.tick();
            }
            case "summon" -> {
                class_1297 entity = class_7923.field_41177.get(class_2960.method_60654(w[1])).create(level);
                // Coordinates are used only when all three are given, and the default is 0.5 64
                // 0.5. Vanilla summon defaults to the source's position instead.
                entity.method_5814(w.length > 4 ? Double.parseDouble(w[2]) : 0.5, w.length > 4 ? Double.parseDouble(w[3]) : 64, w.length > 4 ? Double.parseDouble(w[4]) : 0.5);
                level.method_8649(entity);
            }
            case "player" -> {
                class_3222 player = new class_3222(level, w[1]);
                player.method_5814(w.length > 4 ? Double.parseDouble(w[2]) : 0.5, w.length > 4 ? Double.parseDouble(w[3]) : 64, w.length > 4 ? Double.parseDouble(w[4]) : 0.5);
                level.method_8649(player);
            }
            case "op", "deop" -> {
                // Vanilla reports "Nothing changed" when the name is already in the state asked
                // for; here nothing is printed then.
                if (w[0].equals("op") ? server.operators.add(w[1]) : server.operators.remove(w[1]))
                    Hooks.print(w[0].equals("op") ? "Made " + w[1] + " a server operator" : "Made " + w[1] + " no longer a server operator");
            }
            case "execute" -> {
                if (!w[1].equals("as") || !w[3].equals("run"))
                    throw new IllegalArgumentException("usage: /execute as <entity> run <command>");
                String rest = String.join(" ", Arrays.copyOfRange(w, 4, w.length));
                for (class_1297 entity : entities(w[2], source)) {
                    String name = entity.method_5820();
                    // Vanilla execute as keeps the caller's permission level. Here the level is 4
                    // if the entity's name is an operator and 0 if not, so an op check inside the
                    // command depends on the entity.
                    run(rest.startsWith("/") ? rest.substring(1) : rest, new class_2168(server, entity, server.operators.contains(name) ? 4 : 0, entity.toString()));
                }
            }
            case "item" -> {
                // Only the form item replace entity <targets> <slot> with <item> is read. The slot
                // word is ignored and the item always goes to the main hand.
                for (class_1297 entity : entities(w[3], source))
                    ((class_1309) entity).method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_7923.field_41178.get(class_2960.method_60654(w[6]))));
            }
            case "target" -> {
                List<class_1297> target = w[2].equals("none") ? List.of() : entities(w[2], source);
                for (class_1297 entity : entities(w[1], source))
                    ((class_1308) entity).method_5980(target.isEmpty() ? null : (class_1309) target.get(0));
            }
            case "setblock" -> {
                class_2338 pos = new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                level.setBlock(pos, class_7923.field_41175.get(class_2960.method_60654(w[4])).method_9564());
                Hooks.print("Changed the block at " + pos + " to " + w[4]);
            }
            case "time" -> {
                // The word after time is ignored, so time add and time query also set the time on
                // every level. The named times match vanilla's.
                long time = switch (w[2]) {
                    case "day" -> 1000;
                    case "noon" -> 6000;
                    case "night" -> 13000;
                    case "midnight" -> 18000;
                    default -> Long.parseLong(w[2]);
                };
                server.method_3738().forEach(l -> l.setTimeOfDay(time));
                Hooks.print("Set the time to " + time);
            }
            case "gamerule" -> gamerule(w);
            case "effect" -> {
                // The word after effect is ignored, so effect clear also gives the effect. The
                // duration is in seconds, defaulting to 30, with amplifier 0.
                class_5321<net.minecraft.class_1291> key = class_5321.method_29179(class_7924.field_41208, class_2960.method_60654(w[3]));
                for (class_1297 entity : entities(w[2], source))
                    ((class_1309) entity).method_6092(new class_1293(class_7923.field_41174.method_46747(key), (w.length > 4 ? Integer.parseInt(w[4]) : 30) * 20,
                            w.length > 5 ? Integer.parseInt(w[5]) : 0, false, true));
            }
            case "ignite" -> {
                for (class_1297 entity : entities(w[1], source))
                    entity.method_5639(w.length > 2 ? Float.parseFloat(w[2]) : 8);
            }
            case "damage" -> damage(w, source, level);
            case "show" -> {
                for (class_1297 entity : entities(w[1], source))
                    show(entity);
            }
            case "teams" -> server.method_3845().teams().forEach(team -> Hooks.print("team " + team));
            case "config" -> config();
            case "reload" -> {
                if (Hooks.reloadConfig == null)
                    throw new IllegalStateException("this loader has no config reload");
                Hooks.reloadConfig.run();
            }
            case "screen", "press", "slide", "close", "view" -> screen(w);
            default -> server.dispatcher().execute(command, source);
        }
    }

    private static List<class_1297> entities(String selector, class_2168 source) {
        List<class_1297> found = new class_2300(selector).method_9816(source);
        if (found.isEmpty())
            throw new IllegalArgumentException("No entity was found: " + selector);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T> void gamerule(String[] w) throws CommandSyntaxException {
        class_12279<T> rule = (class_12279<T>) class_7923.field_64251.get(class_2960.method_60654(w[1]));
        if (rule == null)
            throw new IllegalArgumentException("Unknown game rule " + w[1]);
        if (w.length > 2) {
            T value = rule.argumentType().parse(new StringReader(w[2]));
            server.method_3738().forEach(l -> l.method_64395().set(rule, value));
        }
        Hooks.print("Gamerule " + w[1] + " is " + (w.length > 2 ? "now set to: " : "currently set to: ")
                + server.method_3847(class_1937.field_25179).method_64395().method_76185(rule));
    }

    private static void damage(String[] w, class_2168 source, class_3218 level) {
        // Vanilla reads the causing entity from a separate from clause. Here the entity after by
        // is used as both the direct and the causing entity, and from is not read.
        String type = w.length > 3 && !w[3].equals("by") ? w[3] : "generic";
        int by = Arrays.asList(w).indexOf("by");
        class_1297 attacker = by > 0 ? entities(w[by + 1], source).get(0) : null;
        for (class_1297 target : entities(w[1], source)) {
            class_1282 damageSource = new DamageSource(type, attacker, attacker);
            if (type.equals("arrow") || type.equals("trident")) {
                class_1665 projectile = (class_1665) class_7923.field_41177.get(class_2960.method_60654(type)).create(level);
                projectile.method_5814(target.method_23317(), target.method_23318() + 1, target.method_23321());
                projectile.method_7432(attacker);
                damageSource = projectile.source();
            }
            if (!target.method_64397(level, damageSource, Float.parseFloat(w[2])))
                Hooks.print("hit on " + target + " (" + damageSource + ") cancelled");
        }
    }

    private static void show(class_1297 entity) {
        StringBuilder text = new StringBuilder(entity + " " + class_7923.field_41177.method_10221(entity.method_5864()) + " at "
                + new net.minecraft.class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()) + " velocity " + entity.method_18798()
                + " fall " + entity.field_6017 + " fire " + entity.method_20802());
        if (entity instanceof class_1309 living) {
            text.append(" health ").append(living.method_6032()).append('/').append(living.method_6063()).append(" baby ").append(living.method_6109())
                    .append(" hand ").append(living.method_6047());
            for (Map.Entry<?, class_1293> effect : living.effects().entrySet())
                text.append(" effect ").append(effect.getValue());
        }
        if (entity instanceof class_1308 mob)
            text.append(" target ").append(mob.method_5968());
        server.method_3845().teams().stream().filter(t -> t.members.contains(entity.method_5820())).forEach(t -> text.append(" team ").append(t.toString().split(" ")[0]));
        Hooks.print(text.toString());
    }

    private static void config() throws IOException {
        Path dir = Hooks.gameDir.resolve("config");
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path file : files.sorted().toList())
                    Hooks.print("--- " + Hooks.gameDir.relativize(file) + "\n" + Files.readString(file).trim());
            }
        }
        StringBuilder live = new StringBuilder("live config:");
        for (Field field : HordeHoardConfig.class.getFields())
            if (!Modifier.isFinal(field.getModifiers()))
                try {
                    live.append(' ').append(field.getName()).append('=').append(field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
        Hooks.print(live.toString());
    }

    private static void screen(String[] w) {
        if (client == null)
            throw new IllegalStateException("screens need a client start");
        class_437 screen = client.field_1755;
        switch (w[0]) {
            case "screen" -> client.method_1507(Hooks.configScreen.apply(null));
            case "press" -> Ui.press(screen, Integer.parseInt(w[1]));
            case "slide" -> Ui.slide(screen, Integer.parseInt(w[1]), Double.parseDouble(w[2]));
            case "close" -> screen.method_25419();
            default -> {
            }
        }
        Hooks.print(client.field_1755 == null ? "(no screen open)" : Ui.show(client.field_1755));
    }
}
