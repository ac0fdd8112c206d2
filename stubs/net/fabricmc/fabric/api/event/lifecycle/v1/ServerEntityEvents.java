// Stand-in for Fabric API's ServerEntityEvents: ENTITY_LOAD, an entity added to a server level.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = new Event<>(listeners -> (entity, level) ->
            listeners.forEach(l -> l.onLoad(entity, level)));

    public interface Load {
        void onLoad(class_1297 entity, class_3218 level);
    }
}
