// Stand-in for Minecraft's ServerScoreboard: teams by name and who is in them.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.Hooks;

public class class_2995 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        class_268 team = new class_268(name);
        teams.put(name, team);
        Hooks.print("team " + name + " created");
        return team;
    }

    public boolean method_1172(String holder, class_268 team) {
        teams.values().forEach(t -> t.members.remove(holder));
        return team.members.add(holder);
    }

    public Collection<class_268> teams() {
        return teams.values();
    }
}
