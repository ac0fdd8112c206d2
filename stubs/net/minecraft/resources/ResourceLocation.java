// Stand-in for Minecraft's ResourceLocation (Mojang name of the Identifier).
package net.minecraft.resources;

import net.minecraft.class_2960;

public class ResourceLocation extends class_2960 {
    public ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }
}
