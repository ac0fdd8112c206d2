package com.milelor.hordehoard.quilt.platform;

import com.milelor.hordehoard.config.HordeHoardJsonConfig;
import com.milelor.hordehoard.platform.services.IPlatformHelper;
import com.milelor.hordehoard.quilt.HordeHoardQuilt;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

public final class QuiltPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Quilt";
    }

    @Override
    public class_1928.class_4313<class_1928.class_4310> registerBooleanGameRule(
            String name, class_1928.class_5198 category, boolean defaultValue) {
        // Registered through the Fabric game-rule API under the given name and category. The
        // returned key is what callers use to read the rule.
        return GameRuleRegistry.register(name, category, GameRuleFactory.createBooleanRule(defaultValue));
    }

    @Override
    public class_1928.class_4313<class_1928.class_4312> registerIntegerGameRule(
            String name, class_1928.class_5198 category, int defaultValue) {
        return GameRuleRegistry.register(name, category, GameRuleFactory.createIntRule(defaultValue));
    }

    @Override
    public void saveConfig() {
        // Writes to the file that HordeHoardQuilt loaded at startup.
        HordeHoardJsonConfig.save(HordeHoardQuilt.CONFIG_FILE);
    }
}
