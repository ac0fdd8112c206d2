// Stand-in for Mojang's Button: a class_4185 with Mojang's builder (builder, bounds, build).
package net.minecraft.client.gui.components;

import net.minecraft.class_4185;
import net.minecraft.network.chat.Component;

public class Button extends class_4185 {
    public interface OnPress {
        void onPress(Button button);
    }

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, button -> onPress.onPress((Button) button));
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /**
     * Offers only bounds before build; Mojang's builder also has pos, size, width, tooltip and
     * createNarration.
     */
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
