/*
 * Builds the settings screen from vanilla widgets: four on/off cycle buttons and two integer
 * sliders are stacked one row apart, each seeded from the static HordeHoardConfig fields and
 * writing back to them through a setter lambda as it changes. Because edits land in the live
 * fields at once, onClose only has to copy those fields into the Forge config values and return to
 * the parent screen. The Done button and the usual close path both go through onClose, so either
 * one saves.
 */
package com.milelor.hordehoard.forge.client;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.forge.config.HordeHoardForgeConfig;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Client-side settings screen for Forge users.
 *
 * <p>A cycling button per boolean toggle and a slider per integer, all plain vanilla widgets
 * backed by the single live {@link HordeHoardConfig} holder. Changes take effect the moment they
 * are moved, then get persisted to the Forge config when the screen closes.
 */
public class HordeHoardForgeConfigScreen extends Screen {
	private static final int BUTTON_WIDTH = 220;
	private static final int ROW_HEIGHT = 24;

	private final Screen parent;

	public HordeHoardForgeConfigScreen(Screen parent) {
		super(Component.translatable("config.horde_hoard.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Centres the column: on a 480-pixel-wide screen x is 240 - 110 = 130.
		int x = (this.width / 2) - (BUTTON_WIDTH / 2);
		// The first row starts a sixth of the way down but never above 36 pixels, leaving room for
		// the title.
		int y = Math.max(36, this.height / 6);

		addToggle(x, y, "skeleton_agility", HordeHoardConfig.skeletonAgility,
				value -> HordeHoardConfig.skeletonAgility = value);
		y += ROW_HEIGHT;

		addToggle(x, y, "weapon_switching", HordeHoardConfig.weaponSwitching,
				value -> HordeHoardConfig.weaponSwitching = value);
		y += ROW_HEIGHT;

		addToggle(x, y, "horde_stacking", HordeHoardConfig.hordeStacking,
				value -> HordeHoardConfig.hordeStacking = value);
		y += ROW_HEIGHT;

		addToggle(x, y, "horde_multiplying", HordeHoardConfig.hordeMultiplying,
				value -> HordeHoardConfig.hordeMultiplying = value);
		y += ROW_HEIGHT;

		addSlider(x, y, "iron_golem_regen_power", HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MIN, HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MAX,
				HordeHoardConfig.ironGolemRegenPower,
				value -> HordeHoardConfig.ironGolemRegenPower = value);
		y += ROW_HEIGHT;

		addSlider(x, y, "horde_spawner_chance", HordeHoardConfig.HORDE_SPAWNER_CHANCE_MIN, HordeHoardConfig.HORDE_SPAWNER_CHANCE_MAX,
				HordeHoardConfig.hordeSpawnerChance,
				value -> HordeHoardConfig.hordeSpawnerChance = value);

		// Pinned 28 pixels above the bottom edge rather than below the last row, and routed
		// through onClose so pressing it saves.
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
				.bounds(x, this.height - 28, BUTTON_WIDTH, 20)
				.build());
	}

	/**
	 * The key forms both the label key and its ".tooltip" key, and the setter runs on every cycle,
	 * not just on close.
	 */
	private void addToggle(int x, int y, String key, boolean initial, Consumer<Boolean> setter) {
		CycleButton<Boolean> button = CycleButton.onOffBuilder(initial)
				.create(x, y, BUTTON_WIDTH, 20, Component.translatable("config.horde_hoard." + key),
						(cycleButton, value) -> setter.accept(value));
		button.setTooltip(Tooltip.create(Component.translatable("config.horde_hoard." + key + ".tooltip")));
		addRenderableWidget(button);
	}

	private void addSlider(int x, int y, String key, int min, int max, int initial, IntConsumer setter) {
		IntSlider slider = new IntSlider(x, y, BUTTON_WIDTH, 20, key, min, max, initial, setter);
		slider.setTooltip(Tooltip.create(Component.translatable("config.horde_hoard." + key + ".tooltip")));
		addRenderableWidget(slider);
	}

	@Override
	public void onClose() {
		// Persist whatever was adjusted while this screen was open to the Forge config.
		HordeHoardForgeConfig.SKELETON_AGILITY.set(HordeHoardConfig.skeletonAgility);
		HordeHoardForgeConfig.WEAPON_SWITCHING.set(HordeHoardConfig.weaponSwitching);
		HordeHoardForgeConfig.HORDE_STACKING.set(HordeHoardConfig.hordeStacking);
		HordeHoardForgeConfig.HORDE_MULTIPLYING.set(HordeHoardConfig.hordeMultiplying);
		HordeHoardForgeConfig.IRON_GOLEM_REGEN_POWER.set(HordeHoardConfig.ironGolemRegenPower);
		HordeHoardForgeConfig.HORDE_SPAWNER_CHANCE.set(HordeHoardConfig.hordeSpawnerChance);
		// Returns to the screen that opened this one only after all six values are stored.
		this.minecraft.setScreen(this.parent);
	}

	/** Vanilla integer slider that writes straight into the live config and shows "0 = Off". */
	private static final class IntSlider extends AbstractSliderButton {
		private final String key;
		private final int min;
		private final int max;
		private final IntConsumer setter;

		IntSlider(int x, int y, int width, int height, String key, int min, int max, int initial,
				IntConsumer setter) {
			// Slider positions are fractions from 0 to 1, so the starting integer is mapped into
			// that range, and the label is left empty because the fields it needs are not yet
			// assigned.
			super(x, y, width, height, Component.empty(), normalize(initial, min, max));
			this.key = key;
			this.min = min;
			this.max = max;
			this.setter = setter;
			// Draws the real label now that key, min and max are set.
			this.updateMessage();
		}

		private static double normalize(int value, int min, int max) {
			// With min 0 and max 10, a value of 3 gives 0.3; equal bounds give 0 instead of
			// dividing by zero.
			return max == min ? 0.0D : (double) (value - min) / (double) (max - min);
		}

		private int current() {
			// Maps the fraction back with rounding: 0.34 over a 0 to 10 range gives 3.4, so 3.
			return this.min + (int) Math.round(this.value * (this.max - this.min));
		}

		@Override
		protected void updateMessage() {
			// A value of 0 shows the "off" text whatever the range, and any other value shows as a
			// plain number.
			int value = current();
			Component label = Component.translatable("config.horde_hoard." + key);
			Component shown = value == 0
					? Component.translatable("config.horde_hoard.value.off")
					: Component.literal(Integer.toString(value));
			setMessage(label.copy().append(": ").append(shown));
		}

		@Override
		protected void applyValue() {
			// Called by the slider base class when the handle moves, so the live config gets the
			// rounded integer at once.
			setter.accept(current());
		}
	}
}
