// Stand-in for Mojang's MutableComponent: the class_5250 every text is made as, with Mojang's append names.
package net.minecraft.network.chat;

import net.minecraft.class_5250;

public class MutableComponent extends class_5250 {
    public MutableComponent(String key, String text) {
        super(key, text);
    }

    public MutableComponent append(String text) {
        method_27693(text);
        return this;
    }

    public MutableComponent append(Component sibling) {
        method_10852(sibling);
        return this;
    }
}
