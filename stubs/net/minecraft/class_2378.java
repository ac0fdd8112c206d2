// Stand-in for Minecraft's Registry: ids to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Checks ids only, so a value registered twice is accepted and its id is remapped, unlike
        // Minecraft, which rejects duplicate values.
        if (registry.entries.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, new class_6880<>(value));
        registry.ids.put(value, id);
        return value;
    }

    public static <T> T method_39197(class_2378<T> registry, class_5321<T> key, T value) {
        return method_10230(registry, key.identifier(), value);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        class_6880<T> entry = entries.get(key.identifier());
        if (entry == null)
            throw new IllegalStateException("Missing key in registry: " + key.identifier());
        return entry;
    }

    public T get(class_2960 id) {
        class_6880<T> entry = entries.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public Map<class_2960, class_6880<T>> entries() {
        return entries;
    }
}
