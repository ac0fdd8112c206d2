// Stand-in for Minecraft's EntitySelector: @a, @p, @r, @s, @e, a player's name, or #id (the stand-in's entity number).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public record class_2300(String selector) {
    public List<class_1297> method_9816(class_2168 source) {
        List<class_1297> all = new ArrayList<>();
        source.method_9211().method_3738().forEach(level -> level.entities().stream().filter(e -> !e.removed).forEach(all::add));
        List<class_1297> players = all.stream().filter(e -> e instanceof class_3222).toList();
        class_1297 self = source.method_9228();
        return switch (selector) {
            case "@a" -> players;
            case "@e" -> all;
            case "@s" -> self == null ? List.of() : List.of(self);
            case "@r" -> players.isEmpty() ? players : List.of(players.get(new java.util.Random().nextInt(players.size())));
            // With no entity running the command, every distance counts as 0 and the first player
            // wins. The game measures from the source's position instead.
            case "@p" -> players.stream().min(Comparator.comparingDouble(p -> self == null ? 0 : p.method_5707(new class_243(self.method_23317(), self.method_23318(), self.method_23321()))))
                    .map(List::of).orElse(List.of());
            default -> all.stream().filter(e -> selector.startsWith("#") ? selector.equals("#" + e.method_5628()) : e instanceof class_3222 && e.method_5820().equals(selector)).toList();
        };
    }

    public List<class_3222> method_9813(class_2168 source) {
        return method_9816(source).stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }
}
