// Stand-in for Minecraft's Text (intermediary class_2561): literal, translatable and empty texts, read with getString().
package net.minecraft;

import net.minecraft.network.chat.MutableComponent;

public interface class_2561 {
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String text) {
        return new MutableComponent(null, text);
    }

    static class_5250 method_43471(String key) {
        return new MutableComponent(key, null);
    }

    static class_5250 method_43473() {
        return new MutableComponent(null, "");
    }
}
