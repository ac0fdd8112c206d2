/*
 * Builds a client screen that edits the static HordeHoardConfig fields through four boolean
 * toggles and two integer sliders stacked in a centred column, plus a Done button. Each widget's
 * callback writes into HordeHoardConfig as soon as the user changes it. Writing to disk happens
 * only when the screen closes through method_25419, which calls HordeHoardFabricConfig.save and
 * then returns to the parent screen. The nested IntSlider maps an int range onto the slider's 0..1
 * position and back, and shows an off label at zero.
 */
package com.milelor.hordehoard.fabric.client;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.fabric.config.HordeHoardFabricConfig;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

/** In-game horde configuration screen (Fabric/client only): toggles and sliders. */
public class HordeHoardConfigScreen extends class_437 {

    private static final int BUTTON_WIDTH = 220;
    /**
     * Widgets are 20 high, so 24-pixel rows leave a 4-pixel gap between them.
     */
    private static final int ROW_HEIGHT = 24;

    /**
     * Screen that is shown again when this one closes.
     */
    private final class_437 parent;

    public HordeHoardConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.horde_hoard.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Half of field_22789 minus 110 centres the 220-wide column; the first row starts at one
        // sixth of field_22790 but never higher than 36.
        int x = this.field_22789 / 2 - BUTTON_WIDTH / 2;
        int y = Math.max(36, this.field_22790 / 6);

        addToggle(x, y, "skeleton_agility", HordeHoardConfig.skeletonAgility,
                v -> HordeHoardConfig.skeletonAgility = v);
        y += ROW_HEIGHT;
        addToggle(x, y, "weapon_switching", HordeHoardConfig.weaponSwitching,
                v -> HordeHoardConfig.weaponSwitching = v);
        y += ROW_HEIGHT;
        addToggle(x, y, "horde_stacking", HordeHoardConfig.hordeStacking,
                v -> HordeHoardConfig.hordeStacking = v);
        y += ROW_HEIGHT;
        addToggle(x, y, "horde_multiplying", HordeHoardConfig.hordeMultiplying,
                v -> HordeHoardConfig.hordeMultiplying = v);
        y += ROW_HEIGHT;
        addSlider(x, y, "iron_golem_regen_power", HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MIN, HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MAX,
                HordeHoardConfig.ironGolemRegenPower,
                v -> HordeHoardConfig.ironGolemRegenPower = v);
        y += ROW_HEIGHT;
        addSlider(x, y, "horde_spawner_chance", HordeHoardConfig.HORDE_SPAWNER_CHANCE_MIN, HordeHoardConfig.HORDE_SPAWNER_CHANCE_MAX,
                HordeHoardConfig.hordeSpawnerChance,
                v -> HordeHoardConfig.hordeSpawnerChance = v);

        // The Done button sits 28 above the bottom edge and closes through method_25419, so
        // pressing it also saves.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
                .method_46434(x, this.field_22790 - 28, BUTTON_WIDTH, 20).method_46431());
    }

    /**
     * The label comes from the key config.horde_hoard.<key> and the tooltip from <key>.tooltip;
     * each press hands the new Boolean straight to setter.
     */
    private void addToggle(int x, int y, String key, boolean initial, Consumer<Boolean> setter) {
        class_5676<Boolean> button = class_5676.method_32613(initial)
                .method_32617(x, y, BUTTON_WIDTH, 20, class_2561.method_43471("config.horde_hoard." + key),
                        (b, value) -> setter.accept(value));
        button.method_47400(class_7919.method_47407(class_2561.method_43471("config.horde_hoard." + key + ".tooltip")));
        this.method_37063(button);
    }

    private void addSlider(int x, int y, String key, int min, int max, int initial, IntConsumer setter) {
        IntSlider slider = new IntSlider(x, y, BUTTON_WIDTH, 20, key, min, max, initial, setter);
        slider.method_47400(class_7919.method_47407(class_2561.method_43471("config.horde_hoard." + key + ".tooltip")));
        this.method_37063(slider);
    }

    @Override
    public void method_25419() {
        // Saves the values the widgets have already written into HordeHoardConfig, then switches
        // back to parent.
        HordeHoardFabricConfig.save();
        this.field_22787.method_1507(parent);
    }

    private static final class IntSlider extends class_357 {
        private final String key;
        private final int min;
        private final int max;
        private final IntConsumer setter;

        IntSlider(int x, int y, int width, int height, String key, int min, int max, int initial, IntConsumer setter) {
            // normalize turns the starting int into the 0..1 position the superclass takes; for
            // example, min 0, max 10 and initial 3 give 0.3.
            super(x, y, width, height, class_2561.method_43473(), normalize(initial, min, max));
            this.key = key;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // Called only after the fields are set, because building the label reads key, min and
            // max; without this call the slider would keep the empty text passed to super.
            method_25346();
        }

        private static double normalize(int value, int min, int max) {
            // Equal bounds would divide by zero, so a one-value range is pinned to position 0.
            return max == min ? 0 : (double) (value - min) / (max - min);
        }

        private int current() {
            // Reverses normalize with rounding: a position of 0.34 over 0..10 gives 3.4, which
            // rounds to 3, so dragging snaps to whole steps.
            return min + (int) Math.round(this.field_22753 * (max - min));
        }

        @Override
        protected void method_25346() {
            int value = current();
            class_2561 label = class_2561.method_43471("config.horde_hoard." + key);
            // A value of zero is shown with the off translation instead of the digit.
            class_2561 shown = value == 0
                    ? class_2561.method_43471("config.horde_hoard.value.off")
                    : class_2561.method_43470(Integer.toString(value));
            this.method_25355(label.method_27661().method_27693(": ").method_10852(shown));
        }

        @Override
        protected void method_25344() {
            // Writes the rounded int, not the raw slider position, into the config field.
            setter.accept(current());
        }
    }
}
