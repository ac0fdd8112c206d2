// Stand-in for Mojang's AbstractSliderButton: a class_357 whose value field follows field_22753.
package net.minecraft.client.gui.components;

import net.minecraft.class_357;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends class_357 {
    /**
     * Copy of field_22753: writing it moves no slider, unlike Mojang's, where it is that field.
     */
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message, value);
        this.value = value;
    }

    @Override
    protected final void method_25346() {
        value = field_22753;
        updateMessage();
    }

    @Override
    protected final void method_25344() {
        value = field_22753;
        applyValue();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    public void setMessage(Component message) {
        method_25355(message);
    }

    public void setTooltip(Tooltip tooltip) {
        method_47400(tooltip);
    }
}
