// Stand-in for NeoForge's RegisterEvent: the mod-bus registration stage, posted once after mod construction.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public final class RegisterEvent extends Event {
}
