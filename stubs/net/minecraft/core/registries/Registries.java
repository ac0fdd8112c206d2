// Stand-in for Minecraft's Registries (Mojang name of the registry keys).
package net.minecraft.core.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.gamerules.GameRule;

public final class Registries {
    public static final class_5321<class_2378<MobEffect>> MOB_EFFECT = class_5321.method_29180(class_2960.method_60654("mob_effect"));
    public static final class_5321<class_2378<GameRule<?>>> GAME_RULE = class_5321.method_29180(class_2960.method_60654("game_rule"));
}
