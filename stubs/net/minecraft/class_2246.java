// Stand-in for Minecraft's Blocks: air and the blocks the world, the tags and the console use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    static final class_2248 STONE = register("stone", true);
    static final class_2248 DIRT = register("dirt", true);
    static final class_2248 GRASS_BLOCK = register("grass_block", true);
    static final class_2248 LAVA = register("lava", false);

    static {
        for (String id : new String[] {"water"})
            register(id, false);
        for (String id : new String[] {"sand", "gravel", "coarse_dirt", "podzol", "mud", "glass", "glass_pane", "oak_planks", "oak_door", "oak_leaves", "cobblestone"})
            register(id, true);
    }

    private static class_2248 register(String id, boolean solid) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), new class_2248(solid));
    }
}
