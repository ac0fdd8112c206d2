/*
 * Static helpers that let procedures work on any Entity or LevelAccessor without casting first.
 * Every method but entitiesAround checks the runtime type and, when it does not fit, returns null,
 * false, 0 or a constant stack, or does nothing. The helpers keep no state and need no call order.
 */
package com.milelor.hordehoard.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Small set of helpers shared by the procedures.
 */
final class ProcedureHelper {
    /**
     * Never instantiated; all members are static.
     */
    private ProcedureHelper() {
    }

    static Entity targetOf(Entity entity) {
        // Null for any entity that is not a Mob, so callers must check for null.
        return entity instanceof Mob mob ? mob.m_5448_() : null;
    }

    static boolean isBaby(Entity entity) {
        return entity instanceof LivingEntity living && living.m_6162_();
    }

    static boolean hasEffect(Entity entity, MobEffect effect) {
        return entity instanceof LivingEntity living && living.m_21023_(effect);
    }

    static int effectDuration(Entity entity, MobEffect effect) {
        // m_21124_ is reached only after m_21023_ succeeds; otherwise, and for non-living
        // entities, the result is 0.
        return entity instanceof LivingEntity living && living.m_21023_(effect)
                ? living.m_21124_(effect).m_19557_() : 0;
    }

    static void addEffect(Entity entity, MobEffect effect, int duration, int amplifier) {
        // Adds nothing when the entity's level returns true from m_5776_, the same test playSound
        // branches on.
        if (entity instanceof LivingEntity living && !living.m_9236_().m_5776_()) {
            // Both trailing flags are passed as false.
            living.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    static void removeEffect(Entity entity, MobEffect effect) {
        if (entity instanceof LivingEntity living) {
            living.m_21195_(effect);
        }
    }

    static void swingMainHand(Entity entity) {
        if (entity instanceof LivingEntity living) {
            living.m_21011_(InteractionHand.MAIN_HAND, true);
        }
    }

    static ItemStack mainHandItem(Entity entity) {
        // Non-living entities get the shared ItemStack.f_41583_ constant instead of null.
        return entity instanceof LivingEntity living ? living.m_21205_() : ItemStack.f_41583_;
    }

    static void setMainHandItem(Entity entity, ItemStack stack) {
        if (entity instanceof LivingEntity living) {
            living.m_21008_(InteractionHand.MAIN_HAND, stack);
            // For players, m_6596_ is also called on m_150109_() after the hand slot changes.
            if (living instanceof Player player) {
                player.m_150109_().m_6596_();
            }
        }
    }

    static void playSound(LevelAccessor world, double x, double y, double z, SoundEvent sound, float volume, float pitch) {
        // Accessors that are not a Level play nothing.
        if (world instanceof Level level) {
            // Both branches use SoundSource.HOSTILE; the first passes null first and a BlockPos
            // built from the coordinates, the second the raw doubles.
            if (!level.m_5776_()) {
                level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.HOSTILE, volume, pitch);
            } else {
                level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, volume, pitch, false);
            }
        }
    }

    /** All entities within a centered box of {@code size} blocks, nearest first. */
    static List<Entity> entitiesAround(LevelAccessor world, Vec3 center, double size) {
        // The zero-size box at center grows by size / 2 on every side, so a size of 4 reaches 2
        // blocks each way and is 4 wide. The filter keeps every entity, and the result is sorted
        // ascending by m_20238_(center) into an unmodifiable list.
        return world.m_6443_(Entity.class, new AABB(center, center).m_82400_(size / 2), e -> true).stream()
                .sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList();
    }
}
