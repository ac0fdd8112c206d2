/*
 * Builds an options screen whose rows write straight into the static fields of HordeHoardConfig as
 * the user changes them. It stacks four Boolean buttons and two integer sliders one ROW_HEIGHT
 * apart, with a closing button at the bottom. Edits take effect in memory at once. The onSave
 * callback runs only when method_25419 closes the screen, which then returns to the parent screen.
 */
package com.milelor.hordehoard.client;

import com.milelor.hordehoard.config.HordeHoardConfig;
import com.milelor.hordehoard.platform.Services;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

/**
 * Client-only options screen for switches and levels, with hover tooltips explaining each setting.
 */
public class HordeHoardConfigScreen extends class_437 {
	private static final int BUTTON_WIDTH = 220;
	private static final int ROW_HEIGHT = 24;

	private final class_437 parent;
	private final Runnable onSave;

	/**
	 * The one-argument form saves through the platform service. The two-argument form lets a
	 * caller supply its own save action.
	 */
	public HordeHoardConfigScreen(class_437 parent) {
		this(parent, Services.PLATFORM::saveConfig);
	}

	public HordeHoardConfigScreen(class_437 parent, Runnable onSave) {
		super(class_2561.method_43471("config.horde_hoard.title"));
		this.parent = parent;
		this.onSave = onSave;
	}

	@Override
	protected void method_25426() {
		// Centres the column horizontally. The first row starts a sixth of the way down but never
		// above y=36: height 180 gives 36, and height 480 gives 80.
		int x = (this.field_22789 / 2) - (BUTTON_WIDTH / 2);
		int y = Math.max(36, this.field_22790 / 6);

		addToggle(x, y, "skeleton_agility", HordeHoardConfig.skeletonAgility, v -> HordeHoardConfig.skeletonAgility = v);
		y += ROW_HEIGHT;
		addToggle(x, y, "weapon_switching", HordeHoardConfig.weaponSwitching, v -> HordeHoardConfig.weaponSwitching = v);
		y += ROW_HEIGHT;
		addToggle(x, y, "horde_stacking", HordeHoardConfig.hordeStacking, v -> HordeHoardConfig.hordeStacking = v);
		y += ROW_HEIGHT;
		addToggle(x, y, "horde_multiplying", HordeHoardConfig.hordeMultiplying, v -> HordeHoardConfig.hordeMultiplying = v);
		y += ROW_HEIGHT;
		addSlider(x, y, "iron_golem_regen_power", HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MIN, HordeHoardConfig.IRON_GOLEM_REGEN_POWER_MAX,
				HordeHoardConfig.ironGolemRegenPower, v -> HordeHoardConfig.ironGolemRegenPower = v);
		y += ROW_HEIGHT;
		addSlider(x, y, "horde_spawner_chance", HordeHoardConfig.HORDE_SPAWNER_CHANCE_MIN, HordeHoardConfig.HORDE_SPAWNER_CHANCE_MAX,
				HordeHoardConfig.hordeSpawnerChance, v -> HordeHoardConfig.hordeSpawnerChance = v);

		// Positioned from the bottom edge rather than from y, so its place does not depend on how
		// many rows were added above.
		this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419())
				.method_46434(x, this.field_22790 - 28, BUTTON_WIDTH, 20)
				.method_46431());
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		// Drawn after the superclass render, centred horizontally at y=15 in opaque white.
		graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);
	}

	/**
	 * The label and tooltip keys both come from key: "skeleton_agility" uses
	 * config.horde_hoard.skeleton_agility and that key plus ".tooltip". Each change hands the new
	 * Boolean to setter.
	 */
	private void addToggle(int x, int y, String key, boolean initial, Consumer<Boolean> setter) {
		class_5676<Boolean> button = class_5676.method_32614(initial)
				.method_32617(x, y, BUTTON_WIDTH, 20, class_2561.method_43471("config.horde_hoard." + key), (cycleButton, value) ->
						setter.accept(value));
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
		// Saves before switching back to parent, so the values edited here are handed to onSave
		// whenever this method closes the screen.
		this.onSave.run();
		this.field_22787.method_1507(this.parent);
	}

	/**
	 * Integer slider over [min, max]. The base class keeps the position as a 0–1 fraction, which
	 * current() maps back to an integer.
	 */
	private static final class IntSlider extends class_357 {
		private final String key;
		private final int min;
		private final int max;
		private final IntConsumer setter;

		IntSlider(int x, int y, int width, int height, String key, int min, int max, int initial, IntConsumer setter) {
			// Maps initial to a fraction: 25 in 0–100 gives 0.25. A zero-width range is pinned to
			// 0 so it never divides by zero.
			super(x, y, width, height, class_2561.method_43473(),
					max == min ? 0.0 : (double) (initial - min) / (double) (max - min));
			this.key = key;
			this.min = min;
			this.max = max;
			this.setter = setter;
			// Called once here so the label shows the starting value before the user touches the
			// slider.
			method_25346();
		}

		private int current() {
			// Rounds to the nearest step: fraction 0.37 over 0–10 gives 3.7, which rounds to 4.
			// The result stays in [min, max] while the fraction stays in 0–1.
			return min + (int) Math.round(this.field_22753 * (max - min));
		}

		@Override
		protected void method_25346() {
			int value = current();
			// Zero shows the off translation instead of a digit. The label reads as the translated
			// name, then ": ", then the value.
			class_2561 shown = value == 0 ? class_2561.method_43471("config.horde_hoard.value.off")
					: class_2561.method_43470(Integer.toString(value));
			this.method_25355(class_2561.method_43471("config.horde_hoard." + key).method_27661().method_27693(": ").method_10852(shown));
		}

		@Override
		protected void method_25344() {
			// Pushes the rounded integer, not the raw fraction, into the setter.
			this.setter.accept(current());
		}
	}
}
