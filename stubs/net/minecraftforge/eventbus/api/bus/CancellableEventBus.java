// Stand-in for Forge EventBus 7's CancellableEventBus: a listener returning true cancels the event.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class CancellableEventBus<T> {
    private final List<Predicate<T>> listeners = new ArrayList<>();

    public void addListener(Predicate<T> listener) {
        listeners.add(listener);
    }

    public boolean post(T event) {
        for (Predicate<T> listener : List.copyOf(listeners)) {
            if (listener.test(event)) {
                return true;
            }
        }
        return false;
    }
}
