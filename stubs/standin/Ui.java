// Host-side screen driver: shows a headless screen as text and presses, toggles or slides its widgets.
package standin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

public final class Ui {
    private Ui() {
    }

    public static String show(class_437 screen) {
        class_332 graphics = new class_332();
        screen.method_25394(graphics, -1, -1, 0f);
        StringBuilder out = new StringBuilder(screen.method_25440().getString());
        List<class_339> widgets = screen.method_25396();
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < widgets.size(); i++) {
            class_339 w = widgets.get(i);
            String message = w.method_25369().getString();
            labels.add(message);
            out.append('\n').append(String.format("%2d %-6s %s", i, kind(w), message));
            if (w.tooltip() != null) {
                out.append("  (").append(w.tooltip().message().getString()).append(')');
            }
        }
        for (class_332.Drawn d : graphics.drawn) {
            if (!labels.contains(d.text())) {
                out.append("\n   text   ").append(d.text()).append(" @").append(d.x()).append(',').append(d.y());
            }
        }
        return out.toString();
    }

    public static void press(class_437 screen, int index) {
        class_339 w = widget(screen, index);
        if (w instanceof class_4185 button) {
            button.method_25306();
        } else if (w instanceof class_5676<?> toggle) {
            toggle.method_25306();
        } else {
            throw new IllegalArgumentException("widget " + index + " is a " + kind(w) + ", not pressable");
        }
    }

    public static void slide(class_437 screen, int index, double fraction) {
        if (!(widget(screen, index) instanceof class_357 slider)) {
            throw new IllegalArgumentException("widget " + index + " is not a slider");
        }
        slider.slideTo(fraction);
    }

    private static class_339 widget(class_437 screen, int index) {
        List<class_339> widgets = screen.method_25396();
        if (index < 0 || index >= widgets.size()) {
            throw new IllegalArgumentException("no widget " + index + " (0.." + (widgets.size() - 1) + ")");
        }
        return widgets.get(index);
    }

    private static String kind(class_339 w) {
        return w instanceof class_5676 ? "toggle" : w instanceof class_357 ? "slider" : "button";
    }
}
