/*
 * Declares shared constants, each built once at class load by calling one of two private helpers
 * with a path string. The helpers differ only in which class_7924 field they pass to
 * class_6862.method_40092, alongside the mod-namespaced identifier from HordeHoard.id.
 */
package com.milelor.hordehoard;

import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Tag keys for the whole mod, centralised in one place.
 */
public final class HordeHoardTags {
    // --- Entities -------------------------------------------------------------------------
    public static final class_6862<class_1299<?>> HORDES = entity("hordes");
    public static final class_6862<class_1299<?>> HORDE_GRAVE_ROBBERS = entity("horde_grave_robbers");
    public static final class_6862<class_1299<?>> INTELLIGENT_TEAMS = entity("intelligent_teams");
    public static final class_6862<class_1299<?>> INTELLIGENT_PIGLIN = entity("intelligent_piglin");
    public static final class_6862<class_1299<?>> LEAPING_MOBS = entity("leaping_mobs");

    // --- Blocks ---------------------------------------------------------------------------
    public static final class_6862<class_2248> HIDDEN_ZOMBIE_BLOCKS = block("hidden_zombie_blocks");
    public static final class_6862<class_2248> HORDE_BREAKABLE = block("horde_breakable");

    private HordeHoardTags() {
    }

    /**
     * Builds the constants typed over class_1299. The path is paired with MOD_ID by HordeHoard.id,
     * so "hordes" is namespaced under horde_hoard rather than the game's own namespace.
     */
    private static class_6862<class_1299<?>> entity(String path) {
        return class_6862.method_40092(class_7924.field_41266, HordeHoard.id(path));
    }

    /**
     * Same as the entity helper, but passes class_7924.field_41254, giving constants typed over
     * class_2248.
     */
    private static class_6862<class_2248> block(String path) {
        return class_6862.method_40092(class_7924.field_41254, HordeHoard.id(path));
    }
}
