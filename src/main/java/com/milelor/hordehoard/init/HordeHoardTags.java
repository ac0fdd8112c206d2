/*
 * Builds tag keys for entity types and blocks, all in the forge namespace, through two private
 * helpers that pair a registry with a path. Every public constant is made once, when the class
 * loads, and is then shared by all callers.
 */
package com.milelor.hordehoard.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

/**
 * Tag keys referenced by the procedures. All of them live in the
 * {@code forge} namespace.
 */
public final class HordeHoardTags {

    private HordeHoardTags() {
        // Static holder only.
    }

    /**
     * Puts the path under the forge namespace, so "hordes" becomes the entity type tag key
     * forge:hordes.
     */
    private static TagKey<EntityType<?>> entityType(String path) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", path));
    }

    /**
     * Block counterpart of entityType: "horde_breakable" becomes the block tag key
     * forge:horde_breakable.
     */
    private static TagKey<Block> block(String path) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", path));
    }

    // --- entity types -------------------------------------------------------

    public static final TagKey<EntityType<?>> HORDES = entityType("hordes");

    /**
     * Only the path is given per constant, so the key id is the Java string with forge: in front.
     */
    public static final TagKey<EntityType<?>> HORDE_GRAVE_ROBBERS = entityType("horde_grave_robbers");

    public static final TagKey<EntityType<?>> INTELLIGENT_TEAMS = entityType("intelligent_teams");

    public static final TagKey<EntityType<?>> INTELLIGENT_PIGLIN = entityType("intelligent_piglin");

    public static final TagKey<EntityType<?>> LEAPING_MOBS = entityType("leaping_mobs");

    // --- blocks -------------------------------------------------------------

    public static final TagKey<Block> HIDDEN_ZOMBIE_BLOCKS = block("hidden_zombie_blocks");

    public static final TagKey<Block> HORDE_BREAKABLE = block("horde_breakable");
}
