// Stand-in for Forge's DeferredRegister (also the base of NeoForge's): entries collected by path, put into the game
// registry under namespace:path when the registration stage runs.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final class_5321<? extends class_2378<T>> registryKey;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * Replaces an earlier entry of the same path and returns nothing, unlike Forge, which throws
     * on a duplicate name and returns a RegistryObject.
     */
    public void register(String path, Supplier<? extends T> supplier) {
        entries.put(path, supplier);
    }

    public void register(BusGroup group) {
        // Registers on any RegisterEvent, unlike Forge, which adds entries only when the event's
        // registry key matches this one.
        RegisterEvent.getBus(group).addListener(event -> registerAll());
    }

    @SuppressWarnings("unchecked")
    protected void registerAll() {
        class_2378<T> registry = (class_2378<T>) class_7923.byKey(registryKey);
        entries.forEach((path, supplier) ->
                class_2378.method_10230(registry, class_2960.method_60655(namespace, path), supplier.get()));
    }
}
