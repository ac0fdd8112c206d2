package com.milelor.hordehoard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared constants for every loader build. Keep only values that are genuinely
 * loader-agnostic here; anything that touches a loader API lives in the
 * platform-specific entrypoint instead.
 */
public final class HordeHoardConstants {

    public static final String MOD_ID = "horde_hoard";
    public static final String MOD_NAME = "Horde Hoard";

    /**
     * Named after MOD_NAME, not MOD_ID, so log output shows "Horde Hoard" as the logger name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private HordeHoardConstants() {
    }
}
