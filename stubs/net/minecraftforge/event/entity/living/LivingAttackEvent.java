// Stand-in for Forge's LivingAttackEvent: a living entity is about to be hurt; cancelling stops the hit.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

/**
 * Carries no damage amount, unlike Forge's, whose getAmount gives it.
 */
public final class LivingAttackEvent extends LivingEvent {
    public static final CancellableEventBus<LivingAttackEvent> BUS = new CancellableEventBus<>();
    private final DamageSource source;
    private boolean canceled;

    public LivingAttackEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
