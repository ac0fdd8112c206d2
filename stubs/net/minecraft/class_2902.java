// Stand-in for Minecraft's Heightmap: its type names which height the world reports.
package net.minecraft;

public final class class_2902 {
    public enum class_2903 {
        field_13203
    }
}
