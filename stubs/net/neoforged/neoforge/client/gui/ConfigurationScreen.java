// Stand-in for NeoForge's ConfigurationScreen: a plain screen over a mod's registered specs (a toggle per boolean,
// a slider per ranged int); Done sets the values, saves the files and fires ModConfigEvent.Reloading.
package net.neoforged.neoforge.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ConfigurationScreen extends Screen {
    private static final int WIDTH = 220;
    private final ModContainer container;
    private final Screen parent;
    private final Map<BooleanValue, Boolean> toggles = new LinkedHashMap<>();
    private final Map<IntValue, Integer> ints = new LinkedHashMap<>();

    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.literal(container.getDisplayName() + " Configuration"));
        this.container = container;
        this.parent = parent;
    }

    @Override
    protected void init() {
        int x = width / 2 - WIDTH / 2;
        int y = Math.max(36, height / 6);
        for (ModConfig config : container.getConfigs()) {
            for (ConfigValue<?> value : config.getSpec().getValues()) {
                Tooltip tooltip = Tooltip.create(Component.translatable(value.translation + ".tooltip"));
                if (value instanceof BooleanValue toggle) {
                    CycleButton<Boolean> button = CycleButton.onOffBuilder(toggles.getOrDefault(toggle, toggle.get()))
                            .create(x, y, WIDTH, 20, Component.translatable(toggle.translation),
                                    (b, on) -> toggles.put(toggle, on));
                    button.setTooltip(tooltip);
                    addRenderableWidget(button);
                } else if (value instanceof IntValue number) {
                    IntSlider slider = new IntSlider(x, y, number);
                    slider.setTooltip(tooltip);
                    addRenderableWidget(slider);
                }
                // Values that are neither booleans nor ints get no widget, but y still advances,
                // leaving a blank row; NeoForge's screen also edits strings, enums, other number
                // types and lists.
                y += 24;
            }
        }
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
                .bounds(x, height - 28, WIDTH, 20).build());
    }

    @Override
    public void onClose() {
        toggles.forEach(BooleanValue::set);
        ints.forEach(IntValue::set);
        for (ModConfig config : container.getConfigs()) {
            config.getSpec().save();
            container.getEventBus().post(new ModConfigEvent.Reloading(config));
        }
        minecraft.setScreen(parent);
    }

    private final class IntSlider extends AbstractSliderButton {
        private final IntValue number;

        IntSlider(int x, int y, IntValue number) {
            super(x, y, WIDTH, 20, Component.empty(), number.max == number.min ? 0
                    : (ints.getOrDefault(number, number.get()) - number.min) / (double) (number.max - number.min));
            this.number = number;
            updateMessage();
        }

        private int current() {
            return number.min + (int) Math.round(value * (number.max - number.min));
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.translatable(number.translation).copy().append(": " + current()));
        }

        @Override
        protected void applyValue() {
            ints.put(number, current());
        }
    }
}
