// Stand-in for Minecraft's Tooltip (class_7919): the text shown when hovering a widget.
package net.minecraft;

public class class_7919 {
    private final class_2561 message;

    protected class_7919(class_2561 message) {
        this.message = message;
    }

    public static class_7919 method_47407(class_2561 message) {
        return new class_7919(message);
    }

    public class_2561 message() {
        return message;
    }
}
