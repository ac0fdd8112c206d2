// Stand-in for Minecraft's CommandRegistryAccess (handed to command callbacks).
package net.minecraft;

public interface class_7157 {
}
