// Stand-in for Mojang's DataFixerUpper Codec: reads a value from its text form.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = Boolean::parseBoolean;

    A read(String text);

    static Codec<Integer> intRange(int min, int max) {
        return text -> {
            int value = Integer.parseInt(text);
            if (value < min || value > max)
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            return value;
        };
    }
}
