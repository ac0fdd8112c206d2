// Stand-in for QSL's ServerEntityLoadEvents: AFTER_LOAD, an entity added to a server level.
package org.quiltmc.qsl.entity.event.api;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import org.quiltmc.qsl.base.api.event.Event;

public final class ServerEntityLoadEvents {
    public static final Event<AfterLoad> AFTER_LOAD = new Event<>(listeners -> (entity, level) ->
            listeners.forEach(l -> l.onLoad(entity, level)));

    public interface AfterLoad {
        void onLoad(class_1297 entity, class_3218 level);
    }
}
