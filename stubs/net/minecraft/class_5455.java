// Stand-in for Minecraft's DynamicRegistryManager: looks registries up by key.
package net.minecraft;

public final class class_5455 {
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) class_7923.byKey(key);
    }
}
