// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint type (no config screen unless overridden).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
