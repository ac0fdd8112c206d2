// Stand-in for Minecraft's MobEffect (Mojang name of the status effect type).
package net.minecraft.world.effect;

public abstract class MobEffect {
}
