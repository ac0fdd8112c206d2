// Stand-in for Minecraft's MinecraftClient (class_310): headless, it only holds the open screen (854x480).
package net.minecraft;

public abstract class class_310 {
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 854, 480);
        }
    }
}
