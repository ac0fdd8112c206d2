// Stand-in for NeoForge's ModConfigSpec: Forge's spec stand-in, except set() keeps the value until save().
package net.neoforged.neoforge.common;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ModConfigSpec extends ForgeConfigSpec {
    private ModConfigSpec(List<ConfigValue<?>> values) {
        super(values, false);
    }

    public static final class Builder extends ForgeConfigSpec.Builder {
        @Override
        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }
}
