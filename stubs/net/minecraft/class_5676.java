// Stand-in for Minecraft's CyclingButtonWidget (class_5676): shows "Label: value"; a press moves to the next value.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    private final class_2561 label;
    private final List<T> values;
    private final Function<T, class_2561> names;
    private final class_5679<T> callback;
    private T value;

    protected class_5676(int x, int y, int width, int height, class_2561 label, class_5677<T> spec, class_5679<T> callback) {
        super(x, y, width, height, label);
        this.label = label;
        this.values = spec.values;
        this.names = spec.names;
        this.callback = callback;
        this.value = spec.initial;
        showValue();
    }

    /**
     * A press always steps forward, wrapping from the last value to the first; Minecraft's widget
     * steps backward when Shift is held.
     */
    public void method_25306() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        showValue();
        callback.onValueChange(this, value);
    }

    private void showValue() {
        method_25355(label.method_27661().method_27693(": ").method_10852(names.apply(value)));
    }

    public static class_5677<Boolean> method_32613(boolean initial) {
        return new class_5677<>(List.of(true, false), initial,
                on -> class_2561.method_43471(on ? "options.on" : "options.off"));
    }

    public static class_5677<Boolean> method_32614(boolean initial) {
        return method_32613(initial);
    }

    public static class class_5677<T> {
        private final List<T> values;
        private final T initial;
        private final Function<T, class_2561> names;

        class_5677(List<T> values, T initial, Function<T, class_2561> names) {
            this.values = values;
            this.initial = initial;
            this.names = names;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, class_5679<T> callback) {
            return new class_5676<>(x, y, width, height, label, this, callback);
        }
    }
}
