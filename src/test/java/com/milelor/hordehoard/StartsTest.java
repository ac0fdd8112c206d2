/*
 * Boots each loader's start and checks that the mod's registration, events, commands and config
 * screen work, then checks how each loader's config file is written, corrected and reloaded. The
 * start helper runs a client start and returns it for loader-specific checks; the Forge tests also
 * set and save values through the game's class loader by reflection.
 */
package com.milelor.hordehoard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Jobs 1-4, 14 and 15: each loader's start, its config file and its config screen. */
class StartsTest {
    @TempDir
    Path dir;

    /**
     * Registers the effect and rules; every game event the entry point listens to reaches the mod (level load, entity
     * load, living tick, hit, commands); the config screen edits the live config.
     */
    private Server start(String loader) throws Exception {
        Server server = new Server(loader, true, dir);
        assertTrue(server.log().contains("registered mob effect horde_hoard:thinking") && server.log().contains("team intelligentmobs created"));
        // Exactly six game rules must be registered under the horde_hoard namespace.
        assertEquals(6, Server.count(server.log(), "registered game rule horde_hoard:"));
        assertTrue(server.run("/summon minecraft:iron_golem", "ignite #1", "tick").contains("Iron Golem #1 is no longer on fire"));
        server.run("/summon minecraft:skeleton", "/summon minecraft:skeleton 2 64 2", "player Steve");
        assertTrue(server.run("show #2").contains("team intelligentmobs"));
        // A skeleton's hit on another skeleton is cancelled, which shows that the hit event
        // reaches the mod.
        assertTrue(server.run("/damage #3 1 by #2").contains("hit on Skeleton #3 (generic by Skeleton #2) cancelled"));
        assertTrue(server.run("/horde at Steve 1").contains("Spawned ring of 1 mobs around Steve"));
        // On the opened screen, button 0 turns skeletonAgility off, and slider 5 at 0.5 gives the
        // 50 seen below, halfway through the chance's 0 to 100 range; pressing 6 leaves no screen
        // open.
        String out = server.run("screen", "press 0", "slide 5 0.5", "press 6", "config");
        assertTrue(out.contains("(no screen open)"));
        assertTrue(out.contains("live config: skeletonAgility=false weaponSwitching=true hordeStacking=true hordeMultiplying=true ironGolemRegenPower=4 hordeSpawnerChance=50"), out);
        return server;
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "quilt"})
    void fabricAndQuiltStartThroughTheirEntryPointsAndMixins(String loader) throws Exception {
        Server server = start(loader);
        assertTrue(server.log().contains("[mixin] LivingEntityMixin -> net.minecraft.class_1309.method_5773 HEAD"));
        String json = Files.readString(dir.resolve("config/horde_hoard.json"));
        // The screen's changes reach the JSON file as well as the live values.
        assertTrue(json.contains("\"skeletonAgility\": false") && json.contains("\"hordeSpawnerChance\": 50"), json);
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "neoforge"})
    void forgeAndNeoForgeCorrectAndKeepTheTomlFile(String loader) throws Exception {
        Path toml = dir.resolve("config/horde_hoard-common.toml");
        Files.createDirectories(toml.getParent());
        // 500 is past the chance's limit of 100, while 7 lies within power's 0..10.
        Files.writeString(toml, "hordeSpawnerChance = 500\nironGolemRegenPower = 7\n");
        Server server = new Server(loader, false, dir);
        assertTrue(server.log().contains("constructed com.milelor.hordehoard." + loader + ".HordeHoard" + (loader.equals("forge") ? "Forge" : "NeoForge")));
        String text = Files.readString(toml);
        // The file is rewritten in place: 500 becomes 100, 7 stays, and the missing
        // weaponSwitching is added as true; the live config matches.
        assertTrue(text.contains("hordeSpawnerChance = 100") && text.contains("ironGolemRegenPower = 7") && text.contains("weaponSwitching = true"), text);
        assertTrue(server.run("config").contains("ironGolemRegenPower=7 hordeSpawnerChance=100"));
        // A reload copies an edited file into the live config.
        Files.writeString(toml, text.replace("ironGolemRegenPower = 7", "ironGolemRegenPower = 2"));
        assertTrue(server.run("reload", "config").contains("ironGolemRegenPower=2 hordeSpawnerChance=100"));
    }

    @Test
    void forgeClientSavesTheScreenAndTheLiveValues() throws Exception {
        Server server = start("forge");
        Path toml = dir.resolve("config/horde_hoard-common.toml");
        assertTrue(Files.readString(toml).contains("skeletonAgility = false"));
        ClassLoader game = server.console.loader();
        // Sets the live chance in the game's own copy of the config class, then asks the Forge
        // config to save, which must carry the value into the TOML file.
        game.loadClass("com.milelor.hordehoard.config.HordeHoardConfig").getField("hordeSpawnerChance").set(null, 7);
        game.loadClass("com.milelor.hordehoard.forge.config.HordeHoardForgeConfig").getMethod("saveFromLiveValues").invoke(null);
        assertTrue(Files.readString(toml).contains("hordeSpawnerChance = 7"));
    }

    @Test
    void neoForgeClientAddsItsClientEntryAndConfigurationScreen() throws Exception {
        Server server = start("neoforge");
        assertTrue(server.log().contains("constructed com.milelor.hordehoard.neoforge.HordeHoardNeoForgeClient"));
        assertTrue(Files.readString(dir.resolve("config/horde_hoard-common.toml")).contains("hordeSpawnerChance = 50"));
        // A server start (client false) in another folder must not construct the client class.
        assertFalse(new Server("neoforge", false, dir.resolve("server")).log().contains("HordeHoardNeoForgeClient"));
    }
}
