// Stand-in for Mojang's CycleButton: a class_5676 with Mojang's on/off builder, callback and setTooltip.
package net.minecraft.client.gui.components;

import net.minecraft.class_5676;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends class_5676<T> {
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    @SuppressWarnings("unchecked")
    CycleButton(int x, int y, int width, int height, Component label, class_5677<T> spec, OnValueChange<T> callback) {
        super(x, y, width, height, label, spec, (button, value) -> callback.onValueChange((CycleButton<T>) button, value));
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return new Builder<>(class_5676.method_32613(initial));
    }

    public void setTooltip(Tooltip tooltip) {
        method_47400(tooltip);
    }

    /**
     * Can only create; Mojang's builder also offers withInitialValue, withTooltip and
     * displayOnlyValue.
     */
    public static class Builder<T> {
        private final class_5677<T> spec;

        Builder(class_5677<T> spec) {
            this.spec = spec;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> callback) {
            return new CycleButton<>(x, y, width, height, label, spec, callback);
        }
    }
}
