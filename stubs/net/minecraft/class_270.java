// Stand-in for Minecraft's AbstractTeam and its visibility rules.
package net.minecraft;

public abstract class class_270 {
    public enum class_272 {
        field_1443
    }
}
