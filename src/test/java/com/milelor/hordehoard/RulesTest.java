/*
 * Checks the config rules one at a time: the clamp helpers, the JSON file's load and write-back, a
 * Fabric start that rewrites the file, the work queue's timing, and a deflected hit that still
 * starts the golem's cooldown. Three of the five tests run without a game, calling the static
 * config fields and queue methods directly.
 */
package com.milelor.hordehoard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.config.HordeHoardJsonConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: config gates and clamps, the JSON files, the work queue, the hit fan-out. */
class RulesTest {
    @TempDir
    Path dir;

    @Test
    void clampsSnapToTheNearestBound() {
        // Power is held to 0..10 and chance to 0..100: 15 gives 10, -3 gives 0, 150 gives 100 and
        // -5 gives 0.
        assertEquals(10, HordeHoardConfig.clampIronGolemRegenPower(15));
        assertEquals(0, HordeHoardConfig.clampIronGolemRegenPower(-3));
        assertEquals(100, HordeHoardConfig.clampHordeSpawnerChance(150));
        assertEquals(0, HordeHoardConfig.clampHordeSpawnerChance(-5));
    }

    @Test
    void jsonConfigFallsBackToDefaultsAndWritesOnlyAReadableFileBack() throws Exception {
        Path file = dir.resolve("config/horde_hoard.json");
        // Setting 3 first shows that a missing file resets the chance to its default of 20 and
        // writes a file with power 4.
        HordeHoardConfig.hordeSpawnerChance = 3;
        HordeHoardJsonConfig.load(file);
        assertEquals(20, HordeHoardConfig.hordeSpawnerChance);
        assertTrue(Files.readString(file).contains("\"ironGolemRegenPower\": 4"));
        // An empty file is treated like a missing one and rewritten with defaults such as
        // hordeStacking true.
        Files.writeString(file, "");
        HordeHoardJsonConfig.load(file);
        assertTrue(Files.readString(file).contains("\"hordeStacking\": true"));
        // A cut-off JSON object leaves every value at its default, stacking on and power 4,
        // although the file asked for false and 2.
        Files.writeString(file, "{\"hordeStacking\": false, \"ironGolemRegenPower\": 2, ");
        HordeHoardJsonConfig.load(file);
        assertTrue(HordeHoardConfig.hordeStacking);
        assertEquals(4, HordeHoardConfig.ironGolemRegenPower);
        // The unreadable file keeps the user's settings.
        assertEquals("{\"hordeStacking\": false, \"ironGolemRegenPower\": 2, ", Files.readString(file));
    }

    @Test
    void fabricConfigClampsDropsUnknownKeysAndItsSwitchGatesTheFeature() throws Exception {
        Path file = dir.resolve("config/horde_hoard.json");
        Files.createDirectories(file.getParent());
        // Power 6 lies in range and is kept, chance -5 is clamped to 0, the absent weaponSwitching
        // is written as true, and the unknown 'extra' key is dropped.
        Files.writeString(file, "{\"ironGolemRegenPower\": 6, \"hordeSpawnerChance\": -5, \"hordeStacking\": false, \"extra\": 1}");
        Server server = new Server("fabric", false, dir);
        String json = Files.readString(file);
        assertTrue(json.contains("\"hordeSpawnerChance\": 0") && json.contains("\"weaponSwitching\": true") && !json.contains("extra"), json);
        // Stacking is off by the config switch although its rule is on.
        server.run("/summon minecraft:zombie 0.5 64 0.5", "/summon minecraft:zombie 0.6 64 0.5", "tick 40");
        double y = server.y("#1");
        server.run("tick");
        assertEquals(y, server.y("#1"));
        // The regen power follows the config (6 -> amplifier 5) while the world's rule holds its default, even set to it.
        assertTrue(server.run("/gamerule horde_hoard:iron_golem_regen_power 4", "/summon minecraft:iron_golem 20 64 20", "tick")
                .contains("Iron Golem #3 gets minecraft:regeneration 5"));
        // A file that cannot be read is left as the user wrote it.
        Files.writeString(file, "{\"hordeStacking\": false,");
        new Server("fabric", false, dir);
        assertEquals("{\"hordeStacking\": false,", Files.readString(file));
    }

    @Test
    void queuedWorkCountsDownFromTheNextTick() {
        List<String> ran = new ArrayList<>();
        // A job queued while the queue is running waits for the next tick end rather than running
        // in the same pass.
        HordeHoardWorkQueue.queueServerWork(1, () -> {
            ran.add("first");
            HordeHoardWorkQueue.queueServerWork(1, () -> ran.add("second"));
        });
        HordeHoardWorkQueue.onServerTickEnd();
        assertEquals(List.of("first"), ran);
        HordeHoardWorkQueue.onServerTickEnd();
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    void aDeflectedHitStillStartsTheGolemsHealCooldown() throws Exception {
        Server server = new Server("fabric", false, dir);
        server.run("player Steve");
        // Deflection is random, so up to 20 new golems each take one zero-damage arrow until one
        // is cancelled; each try uses a new golem, so no golem carries an earlier hit's thinking
        // effect.
        for (int golem = 0; golem < 20; golem++) {
            // Keeps only the '#N' id from the summon output; (?s) lets .* span its line breaks.
            String id = server.run("/summon minecraft:iron_golem 5 64 5").replaceAll("(?s).*Iron Golem (#\\d+).*", "$1");
            String out = server.run("/damage " + id + " 0 arrow by Steve");
            if (out.contains("cancelled")) {
                assertTrue(out.contains("gets horde_hoard:thinking 0 (160 ticks)"), out);
                return;
            }
        }
        assertFalse(true, "no hit was deflected in 20 tries");
    }
}
