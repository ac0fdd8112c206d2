// Stand-in for Minecraft's game rule visitor.
package net.minecraft;

public interface class_4311 {
    default void method_27329(class_12279<Boolean> rule) {
    }

    default void method_27330(class_12279<Integer> rule) {
    }
}
