// Stand-in for NeoForge's IConfigScreenFactory: the config-screen extension point a mod registers on its container.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen parent);
}
