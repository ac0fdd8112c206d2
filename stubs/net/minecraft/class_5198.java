// Stand-in for Minecraft's game rule category.
package net.minecraft;

public enum class_5198 {
    field_24095
}
