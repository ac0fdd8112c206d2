// Stand-in for Minecraft's GameRule (Mojang name of the 1.21.11 game rule type).
package net.minecraft.world.level.gamerules;

public abstract class GameRule<T> {
}
