// Stand-in for Minecraft's Block: one default state, solid or not.
package net.minecraft;

import standin.Hooks;

public class class_2248 {
    private final class_2680 state = new class_2680(this);
    final boolean solid;

    class_2248(boolean solid) {
        this.solid = solid;
    }

    public class_2680 method_9564() {
        return state;
    }

    public static int method_9507(class_2680 state) {
        return class_7923.field_41175.entries().values().stream().map(class_6880::comp_349).toList().indexOf(state.method_26204());
    }

    /**
     * Only prints: unlike the game, it spawns no dropped items.
     */
    public static void method_9610(class_2680 state, class_1937 world, class_2338 pos, Object blockEntity) {
        if (state.method_26204() != class_2246.field_10124)
            Hooks.print("drop " + state + " at " + pos);
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
