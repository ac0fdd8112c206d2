// Stand-in for Minecraft's ItemStack: an item with its enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no count, unlike the game's item stack.
 */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
    private final class_1792 item;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7942() {
        return !enchantments.isEmpty();
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(item.toString());
        enchantments.forEach((e, level) -> text.append(" [").append(class_7923.ENCHANTMENT.method_10221(e.comp_349())).append(' ').append(level).append(']'));
        return text.toString();
    }
}
