// Stand-in for Minecraft's SliderWidget (class_357): a 0..1 value; moving it updates the label and applies the value.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    public void slideTo(double value) {
        field_22753 = Math.max(0.0, Math.min(1.0, value));
        method_25346();
        method_25344();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
