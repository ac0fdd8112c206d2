/*
 * Makes sure the scoreboard team named by TEAM_NAME exists, creating it when the lookup finds
 * none, and then reapplies its settings on every call, so repeated calls leave one team with the
 * same configuration.
 */
package com.milelor.hordehoard.procedures;

import net.minecraft.class_268;
import net.minecraft.class_270;
import net.minecraft.class_2995;
import net.minecraft.class_3218;

public final class TeamMakerProcedure {
    /**
     * IntelligentSpawnsProcedure looks the team up by this exact name, so both classes depend on
     * it matching.
     */
    public static final String TEAM_NAME = "intelligentmobs";

    private TeamMakerProcedure() {
    }

    public static void execute(class_3218 world) {
        class_2995 scoreboard = world.method_8503().method_3845();
        class_268 team = scoreboard.method_1153(TEAM_NAME);
        if (team == null) {
            team = scoreboard.method_1171(TEAM_NAME);
        }

        // Configure the team's friendly-fire and visibility rules
        team.method_1135(false);
        team.method_1149(class_270.class_272.field_1443);
        team.method_1133(class_270.class_272.field_1443);
    }
}
