// Stand-in for Minecraft's TextRenderer (class_327): headless, no glyphs; it only fills the screen's font slot.
package net.minecraft;

public class class_327 {
}
