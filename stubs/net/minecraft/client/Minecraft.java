// Stand-in for Mojang's Minecraft client class: the class_310 every client is made as.
package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft extends class_310 {
    public void setScreen(Screen screen) {
        method_1507(screen);
    }
}
