// Stand-in for Minecraft's Team: name, members, friendly fire and visibility rules.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    public final Set<String> members = new LinkedHashSet<>();
    private boolean friendlyFire = true;
    /**
     * Both visibility rules start null, unlike Minecraft, where they default to always.
     */
    private class_272 nameTags;
    private class_272 deathMessages;

    class_268(String name) {
        this.name = name;
    }

    public void method_1135(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
    }

    public void method_1149(class_272 rule) {
        nameTags = rule;
    }

    public void method_1133(class_272 rule) {
        deathMessages = rule;
    }

    @Override
    public String toString() {
        return name + " (friendly fire " + friendlyFire + ", name tags " + nameTags + ", death messages " + deathMessages + ") members " + members;
    }
}
