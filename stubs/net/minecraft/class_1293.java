// Stand-in for Minecraft's StatusEffectInstance: an effect with a remaining duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    boolean tick() {
        // A duration of -1, infinite in Minecraft, runs out on the first tick here.
        return --duration > 0;
    }

    @Override
    public String toString() {
        return class_7923.field_41174.method_10221(effect.comp_349()) + " " + amplifier + " (" + duration + " ticks)";
    }
}
