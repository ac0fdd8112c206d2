// Stand-in for Forge's EntityJoinLevelEvent: an entity was added to a level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityJoinLevelEvent {
    /**
     * A plain bus, so listeners cannot cancel the join, unlike Forge's event, which can keep the
     * entity out.
     */
    public static final EventBus<EntityJoinLevelEvent> BUS = new EventBus<>();
    private final Entity entity;
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() {
        return entity;
    }

    public Level getLevel() {
        return level;
    }
}
