// Stand-in for Quilt Loader's QuiltLoader: the running game's paths.
package org.quiltmc.loader.api;

import java.nio.file.Path;

import standin.Hooks;

public final class QuiltLoader {
    public static Path getConfigDir() {
        return Hooks.gameDir.resolve("config");
    }
}
