/*
 * Adds an entity to the shared scoreboard team only when its type carries the intelligent-teams
 * tag and that team already exists on the server scoreboard.
 */
package com.milelor.hordehoard.procedures;

import com.milelor.hordehoard.HordeHoardTags;

import net.minecraft.class_1297;
import net.minecraft.class_268;
import net.minecraft.class_2995;
import net.minecraft.class_3218;

public final class IntelligentSpawnsProcedure {
    private IntelligentSpawnsProcedure() {
    }

    public static void execute(class_3218 world, class_1297 entity) {
        if (entity == null) {
            return;
        }

        // Only entity types in the intelligent-teams tag join the shared team
        if (!entity.method_5864().method_20210(HordeHoardTags.INTELLIGENT_TEAMS)) {
            return;
        }

        class_2995 scoreboard = world.method_8503().method_3845();
        class_268 team = scoreboard.method_1153(TeamMakerProcedure.TEAM_NAME);
        // A missing team is skipped rather than created, so the entity stays teamless until
        // TeamMakerProcedure has made the team under the same name.
        if (team != null) {
            scoreboard.method_1172(entity.method_5820(), team);
        }
    }
}
