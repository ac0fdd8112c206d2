// Stand-in for Mojang's Tooltip: a class_7919 made with Mojang's create.
package net.minecraft.client.gui.components;

import net.minecraft.class_7919;
import net.minecraft.network.chat.Component;

public class Tooltip extends class_7919 {
    private Tooltip(Component message) {
        super(message);
    }

    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }
}
