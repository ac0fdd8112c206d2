package com.milelor.hordehoard;

import com.mojang.logging.LogUtils;

import net.minecraft.class_2960;

import org.slf4j.Logger;

/**
 * Common mod class: holds identity, shared constants, and the helpers shared across the mod.
 */
public final class HordeHoard {
    public static final String MOD_ID = "horde_hoard";
    public static final Logger LOGGER = LogUtils.getLogger();

    private HordeHoard() {
    }

    /**
     * Every tag key in HordeHoardTags is built through here, so all of them share the MOD_ID
     * namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
