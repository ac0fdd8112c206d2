// Stand-in for Mojang's Component: the Mojang-named face of class_2561 (every text is a MutableComponent).
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public interface Component extends class_2561 {
    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, null);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
