// Stand-in for Minecraft's game rule value type.
package net.minecraft;

public enum class_11845 {
    field_62399, field_62400
}
