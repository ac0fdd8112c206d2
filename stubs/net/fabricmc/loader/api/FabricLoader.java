// Stand-in for Fabric Loader's FabricLoader: the running game's paths.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import standin.Hooks;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Hooks.gameDir.resolve("config");
    }
}
