// Stand-in for Minecraft's StatusEffect (layered on the Mojang MobEffect).
package net.minecraft;

import net.minecraft.world.effect.MobEffect;

public class class_1291 extends MobEffect {
    protected class_1291(class_4081 category, int color) {
    }
}
