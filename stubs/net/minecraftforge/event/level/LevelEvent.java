// Stand-in for Forge's LevelEvent: Load fires for each level the server made.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class LevelEvent {
    private final Level level;

    protected LevelEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public static final class Load extends LevelEvent {
        public static final EventBus<Load> BUS = new EventBus<>();

        public Load(Level level) {
            super(level);
        }
    }
}
