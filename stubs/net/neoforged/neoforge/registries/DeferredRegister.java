// Stand-in for NeoForge's DeferredRegister: Forge's stand-in, attached to a mod bus instead of a bus group.
package net.neoforged.neoforge.registries;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> extends net.minecraftforge.registries.DeferredRegister<T> {
    private DeferredRegister(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        super(registryKey, namespace);
    }

    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> registerAll());
    }
}
