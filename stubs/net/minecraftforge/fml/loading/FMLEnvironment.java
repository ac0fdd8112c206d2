// Stand-in for FML's FMLEnvironment: the side of the running game, taken from the stand-in host.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;
import standin.Hooks;

public final class FMLEnvironment {
    public static final Dist dist = Hooks.client ? Dist.CLIENT : Dist.DEDICATED_SERVER;

    private FMLEnvironment() {
    }
}
