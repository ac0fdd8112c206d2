// Stand-in for Mojang's Screen: a class_437 with Mojang's names, its fields kept in step with class_437's.
package net.minecraft.client.gui.screens;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen extends class_437 {
    /**
     * Copies refreshed only in method_25423, unlike Mojang's, where they are class_437's own
     * fields.
     */
    protected int width;
    protected int height;
    protected Minecraft minecraft;

    protected Screen(Component title) {
        super(title);
    }

    @Override
    public void method_25423(class_310 client, int width, int height) {
        this.minecraft = (Minecraft) client;
        this.width = width;
        this.height = height;
        super.method_25423(client, width, height);
    }

    @Override
    protected final void method_25426() {
        init();
    }

    protected void init() {
    }

    @Override
    public final void method_25419() {
        onClose();
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    protected <T extends class_339> T addRenderableWidget(T widget) {
        return method_37063(widget);
    }
}
