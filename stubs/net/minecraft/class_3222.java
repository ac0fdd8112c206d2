// Stand-in for Minecraft's ServerPlayerEntity: a named player that receives messages.
package net.minecraft;

import standin.Hooks;

public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(class_1299.byId("player"), world);
        this.name = name;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    @Override
    public String method_5820() {
        return name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_43502(class_2561 message, boolean overlay) {
        Hooks.print("[" + (overlay ? "action bar" : "chat") + " to " + name + "] " + message.getString());
    }

    @Override
    public String toString() {
        return name;
    }
}
