// Stand-in for Minecraft's LivingEntity: health, damage, death, status effects, hands and baby flag.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import standin.Hooks;

public abstract class class_1309 extends Entity {
    private float health;
    boolean baby;
    private class_1799 mainHand = class_1799.field_8037;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = type.maxHealth;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return method_5864().maxHealth;
    }

    public boolean method_6109() {
        return baby;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        mainHand = stack;
        Hooks.print(this + " holds " + stack);
    }

    public void method_23667(class_1268 hand, boolean fromServer) {
        Hooks.print(this + " swings its hand");
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        // A weaker effect is simply refused; Minecraft keeps it hidden and restores it after the
        // stronger one ends.
        if (old != null && (effect.method_5578() < old.method_5578() || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584()))
            return false;
        effects.put(effect.method_5579(), effect);
        if (old == null)
            Hooks.print(this + " gets " + effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 old = effects.remove(effect);
        if (old != null)
            Hooks.print(this + " loses " + old);
        return old != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Map<class_6880<class_1291>, class_1293> effects() {
        return effects;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return method_5643(source, amount);
    }

    public boolean method_5643(class_1282 source, float amount) {
        for (Hooks.Damage hook : Hooks.DAMAGE) {
            if (!hook.allow(this, source, amount))
                return false;
        }
        if (isRemoved() || health <= 0)
            return false;
        // Minecraft would cut this with armor and resistance and briefly block repeat hits; none
        // of that applies here.
        health = Math.max(0, health - amount);
        Hooks.print(this + " takes " + amount + " damage (" + source + "), health " + health + "/" + method_6063());
        if (health <= 0) {
            Hooks.print(this + " dies");
            // Removed at once, not after Minecraft's 20-tick death animation.
            discard();
        }
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only Regeneration acts; Minecraft's poison and wither also hurt.
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            // Regeneration heals when the effect's remaining ticks are a multiple of 50 >> amplifier.
            if (effect.method_5579() == class_1294.field_5924 && health < method_6063() && effect.method_5584() % Math.max(1, 50 >> effect.method_5578()) == 0)
                health = Math.min(method_6063(), health + 1);
            if (!effect.tick()) {
                effects.remove(effect.method_5579());
                Hooks.print(this + " loses " + class_7923.field_41174.method_10221(effect.method_5579().comp_349()) + " (ran out)");
            }
        }
    }
}
