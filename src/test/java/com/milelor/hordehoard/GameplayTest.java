/*
 * Plays each gameplay feature through a fresh Fabric console, typing commands as a user would and
 * asserting on the lines each batch prints. Entities, players included, are numbered in creation
 * order within a test, so after "player Steve" the first summoned mob is #2. Several tests check a
 * feature, then turn its game rule off and check that it stops.
 */
package com.milelor.hordehoard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Jobs 5-13, 16 and 17, typed at the Fabric start's console. */
class GameplayTest {
    @TempDir
    Path dir;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server("fabric", false, dir);
    }

    @Test
    void graveRobberDigsUpAReinforcementAndAHitEndsTheDig() throws Exception {
        // /effect counts seconds at 20 ticks each, so the 10-second thinking effect lasts 200
        // ticks: nothing spawns in the first 199, and the reinforcement appears on the 200th, one
        // block below the digger at y 63.
        server.run("player Steve", "/summon minecraft:zombie 3.5 64 0.5", "target #2 Steve", "/effect give #2 horde_hoard:thinking 10 10");
        assertFalse(server.run("tick 199").contains("spawned Zombie #3"));
        assertTrue(server.run("tick").contains("spawned Zombie #3 at (3.50, 63.00, 0.50)"));
        server.run("/effect give #2 horde_hoard:thinking 10 10");
        assertTrue(server.run("/damage #2 1").contains("Zombie #2 loses horde_hoard:thinking"));
        // Multiplying off (the rule here): the dig timer is dropped and nothing spawns.
        server.run("/effect give #2 horde_hoard:thinking 10 10", "/gamerule horde_hoard:horde_multiplying false");
        // 201 ticks let the fresh 200-tick effect run out in full, which is the moment a dig would
        // otherwise spawn.
        String out = server.run("tick 201");
        assertTrue(out.contains("Zombie #2 loses horde_hoard:thinking") && !out.contains("spawned Zombie"), out);
    }

    @Test
    void hordeMobsStackSpreadFireAndBreakBlocksWhileMobGriefingIsOn() throws Exception {
        server.run("/summon minecraft:zombie 0.5 64 0.5", "/summon minecraft:zombie 0.6 64 0.5", "ignite #1", "/setblock 0 65 0 minecraft:glass");
        String out = server.run("tick");
        // In one tick #2 climbs onto #1, the glass above them breaks, and #2 has caught #1's fire
        // with its fall distance reset to 0.
        assertTrue(server.y("#2") > 64);
        assertTrue(out.contains("block minecraft:glass at 0 65 0 broken"), out);
        assertTrue(server.run("show #2").contains("fall 0.0 fire 99"));
        server.run("/gamerule mob_griefing false", "/setblock 0 66 0 minecraft:glass");
        assertFalse(server.run("tick").contains("broken"));
        // Forty ticks let the pair settle; the next tick must then leave #1's height unchanged.
        server.run("/gamerule horde_hoard:horde_stacking false", "tick 40");
        double y = server.y("#1");
        server.run("tick");
        assertEquals(y, server.y("#1"));
    }

    @Test
    void skeletonsAndPiglinsSwitchWeaponsByRange() throws Exception {
        // Alex, at x 20.5, is 19 blocks from the skeleton and serves as the far target; Steve is
        // the near one.
        server.run("player Steve", "player Alex 20.5 64 0.5", "/summon minecraft:skeleton 1.5 64 0.5", "/summon minecraft:piglin 0.5 64 1.5",
                "/item replace entity #3 weapon.mainhand with minecraft:bow", "/item replace entity #4 weapon.mainhand with minecraft:crossbow",
                "target #3 Steve", "target #4 Steve");
        String out = server.run("tick");
        assertTrue(out.contains("Skeleton #3 holds minecraft:air") && out.contains("Piglin #4 holds minecraft:golden_sword"), out);
        server.run("target #3 Alex", "target #4 Alex");
        out = server.run("tick 41");
        assertTrue(out.contains("Skeleton #3 holds minecraft:bow") && out.contains("Piglin #4 holds minecraft:crossbow"), out);
        // About 14 blocks from Alex (10 along both x and z), the zombified piglin swaps its sword
        // for a crossbow and shoots in the same tick; its arrow #6 shows fire 2000.
        server.run("/summon minecraft:zombified_piglin 10.5 64 10.5", "/item replace entity #5 weapon.mainhand with minecraft:golden_sword", "target #5 Alex");
        out = server.run("tick");
        assertTrue(out.contains("Zombified Piglin #5 holds minecraft:crossbow") && out.contains("spawned Arrow #6"), out);
        assertTrue(server.run("show #6").contains("fire 2000"));
        server.run("/gamerule horde_hoard:weapon_switching false", "target #3 Steve", "tick 41");
        assertTrue(server.run("show #3").contains("hand minecraft:bow"));
    }

    @Test
    void ironGolemsAreKeptUp() throws Exception {
        // One tick clears the fire and all three effects and adds regeneration at amplifier 3,
        // from the default power 4.
        server.run("/summon minecraft:iron_golem", "/effect give #1 minecraft:poison", "/effect give #1 minecraft:wither", "/effect give #1 minecraft:levitation", "ignite #1");
        String out = server.run("tick");
        assertTrue(out.contains("no longer on fire") && out.contains("loses minecraft:poison") && out.contains("loses minecraft:wither")
                && out.contains("loses minecraft:levitation"), out);
        assertTrue(out.contains("Iron Golem #1 gets minecraft:regeneration 3"), out);
        // A hit starts the heal cooldown; after it, regeneration comes back at the rule's power (2 -> amplifier 1).
        server.run("/damage #1 10", "/gamerule horde_hoard:iron_golem_regen_power 2");
        // No regeneration comes during the 160 ticks after the hit, and it returns on tick 161,
        // matching the 160-tick thinking effect a hit golem gets in hitReactions.
        assertFalse(server.run("tick 160").contains("gets minecraft:regeneration"));
        assertTrue(server.run("tick").contains("Iron Golem #1 gets minecraft:regeneration 1"));
        assertTrue(server.run("tick 30", "show #1").contains("health 95.0/100.0"));
        server.run("/summon minecraft:zombie 5 64 5", "/summon minecraft:villager 9 64 9", "target #2 #3", "target #1 #2");
        assertTrue(server.run("tick").contains("Iron Golem #1 gets minecraft:speed 1"));
        // With lava at 0 64 0 and the golem set alight for 20, its fire is still not 0 two ticks
        // later, unlike the clearing in the first tick above.
        server.run("/setblock 0 64 0 minecraft:lava", "ignite #1 20", "tick 2");
        assertFalse(server.run("show #1").contains("fire 0"));
    }

    @Test
    void leapingMobsJumpAtTargetsAbove() throws Exception {
        server.run("/gamerule horde_hoard:weapon_switching false", "/setblock 0 66 0 minecraft:stone", "player Steve 0.5 67 0.5", "/summon minecraft:skeleton 1.5 64 0.5", "/summon minecraft:spider 0.5 64 1.5",
                "target #2 Steve", "target #3 Steve", "/gamerule horde_hoard:skeleton_agility false");
        String out = server.run("tick");
        // With skeleton agility off, only the spider leaps; once agility is on, the skeleton leaps
        // too and is above y 64.5 after that tick.
        assertTrue(out.contains("Spider #3 gets minecraft:jump_boost 1") && !out.contains("Skeleton #2 gets"), out);
        server.run("/gamerule horde_hoard:skeleton_agility true");
        assertTrue(server.run("tick").contains("Skeleton #2 gets minecraft:jump_boost 1"));
        assertTrue(server.y("#2") > 64.5);
    }

    @Test
    void hitReactions() throws Exception {
        server.run("player Steve", "/summon minecraft:skeleton 3.5 64 0.5", "/summon minecraft:iron_golem 10.5 64 10.5", "/summon minecraft:zombie 11 64 11",
                "/summon minecraft:villager 30 64 30", "target #4 #5");
        String out = server.run("/damage Steve 1 by #2");
        // Hitting Steve makes the skeleton take out its bow and think at amplifier 1 for 50 ticks,
        // and the hit still lands.
        assertTrue(out.contains("Skeleton #2 holds minecraft:bow") && out.contains("Skeleton #2 gets horde_hoard:thinking 1 (50 ticks)")
                && out.contains("Steve takes 1.0 damage"), out);
        // The golem's hit throws the mob that hunts a villager.
        out = server.run("/damage Steve 1 by #3");
        // Besides hitting Steve, the golem deals zombie #4 5 damage and leaves it moving straight
        // up at 0.5.
        assertTrue(out.contains("Zombie #4 takes 5.0 damage"), out);
        assertTrue(server.run("show #4").contains("velocity (0.00, 0.50, 0.00)"));
        assertTrue(server.run("/damage #3 1 by Steve").contains("Iron Golem #3 gets horde_hoard:thinking 0 (160 ticks)"));
        // Deflection is random: of 40 zero-damage arrow hits, 13 to 37 must be cancelled, so the
        // test fails if every arrow or none is deflected.
        int cancelled = 0;
        for (int i = 0; i < 40; i++)
            cancelled += Server.count(server.run("/damage #3 0 arrow by Steve"), "cancelled");
        assertTrue(cancelled > 12 && cancelled < 38, "deflected " + cancelled + " of 40");
        for (int i = 0; i < 20; i++)
            assertFalse(server.run("/damage #3 0 by Steve").contains("cancelled"));
    }

    @Test
    void intelligentMobsJoinTheTeamMadeOnLevelLoad() throws Exception {
        // The team exists once the level has loaded, before any mob does; a summoned skeleton
        // joins it and a zombie does not.
        assertTrue(server.log().contains("team intelligentmobs created"));
        server.run("/summon minecraft:skeleton", "/summon minecraft:zombie");
        assertTrue(server.run("show #1").contains("team intelligentmobs"));
        assertFalse(server.run("show #2").contains("team"));
    }

    @Test
    void nightlyHordeComesOnceAMidnightAroundAPlayer() throws Exception {
        // 17990 plus 20 ticks crosses 18000, midnight; with chance 1, Steve gets the warning and
        // 100 mobs take him as their target.
        server.run("player Steve", "/gamerule horde_hoard:horde_spawner_chance 1", "/time set 17990");
        String out = server.run("tick 20");
        assertTrue(out.contains("[action bar to Steve] §cYou hear something stirring in the dark..."), out);
        assertEquals(100, Server.count(out, " targets Steve"));
        // The same midnight again gives nothing; 41990 and 65990 are the same moment one and two
        // 24000-tick days later, where chance 0 and Integer.MAX_VALUE give nothing either.
        server.run("/time set 17990");
        assertFalse(server.run("tick 20").contains("stirring"));
        server.run("/time set 41990", "/gamerule horde_hoard:horde_spawner_chance 0");
        assertFalse(server.run("tick 20").contains("stirring"));
        server.run("/time set 65990", "/gamerule horde_hoard:horde_spawner_chance 2147483647");
        assertFalse(server.run("tick 20").contains("stirring"));
    }

    @Test
    void hordeCommandSpawnsForOperatorsOnly() throws Exception {
        server.run("player Steve", "player Alex 0.5 200 0.5");
        assertTrue(server.run("/execute as Steve run horde").contains("Unknown or incomplete command"));
        server.run("/op Steve");
        // With no count, a ring of 100 is spawned; a number sets the count, 'at' names the player,
        // and 'clump' picks the other layout.
        assertTrue(server.run("/execute as Steve run horde").contains("Spawned ring of 100 mobs around Steve"));
        assertTrue(server.run("/execute as Steve run horde 25").contains("Spawned ring of 25 mobs around Steve"));
        assertTrue(server.run("/horde at Steve 10").contains("Spawned ring of 10 mobs around Steve"));
        assertTrue(server.run("/execute as Steve run horde clump").contains("Spawned clump of 100 mobs around Steve"));
        assertTrue(server.run("/horde clump at @a 5").contains("Spawned clump of 5 mobs around Steve"));
        // Alex is 136 blocks above the ground, so every spot is dropped.
        assertTrue(server.run("/horde at Alex 10").contains("Spawned ring of 0 mobs around Alex"));
        // The console is not a player, so a bare /horde fails; counts outside 1 to 1000 and
        // unknown players are refused by the argument parser.
        assertTrue(server.run("/horde").contains("error: /horde must be run by a player (or use /horde at <player>)"));
        assertTrue(server.run("/horde 0").contains("Integer must not be less than 1, found 0"));
        assertTrue(server.run("/horde 1001").contains("Integer must not be more than 1000, found 1001"));
        assertTrue(server.run("/horde at Nobody").contains("No player was found"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "quilt", "forge", "neoforge"})
    void queuedWorkRunsAtTheEndOfTheNthFollowingTick(String loader) throws Exception {
        // The queue class is loaded through the start's own class loader, so the job joins the
        // queue that start's ticks run.
        Server other = new Server(loader, false, dir.resolve(loader));
        List<String> ran = new ArrayList<>();
        other.console.loader().loadClass("com.milelor.hordehoard.HordeHoardWorkQueue").getMethod("queueServerWork", int.class, Runnable.class)
                .invoke(null, 3, (Runnable) () -> ran.add("done"));
        other.run("tick 2");
        assertTrue(ran.isEmpty());
        other.run("tick");
        assertEquals(List.of("done"), ran);
    }
}
