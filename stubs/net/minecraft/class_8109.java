// Stand-in for Minecraft's DamageSources factory.
package net.minecraft;

import net.minecraft.world.damagesource.DamageSource;

public final class class_8109 {
    public class_1282 method_48830() {
        return new DamageSource("generic", null, null);
    }
}
