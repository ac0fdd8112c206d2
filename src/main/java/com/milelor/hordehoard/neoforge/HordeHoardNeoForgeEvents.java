/*
 * Subscribes to loader events and passes each one on to HordeHoardEvents. Each handler takes the
 * values it needs out of the event and hands them over without logic of its own. The server tick
 * handler filters by phase, and the attack handler turns the shared result back into cancellation.
 */
package com.milelor.hordehoard.neoforge;

import com.milelor.hordehoard.event.HordeHoardEvents;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * NeoForge event subscribers. These contain no mod logic of their own: they
 * resolve the loader event into plain values and delegate to
 * {@link HordeHoardEvents}, which is loader-agnostic.
 */
public final class HordeHoardNeoForgeEvents {

    /**
     * All members are static event subscribers, so no instance is needed.
     */
    private HordeHoardNeoForgeEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        HordeHoardEvents.onLivingTick(event.getEntity());
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Sets cancellation only when the shared handler returns true; a false result leaves the
        // event as earlier listeners left it rather than clearing it.
        if (HordeHoardEvents.onLivingAttacked(event.getEntity(), event.getSource())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // The level comes from the event and is passed along with the entity that is joining it.
        HordeHoardEvents.onEntityJoinLevel(event.getEntity(), event.getLevel());
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        HordeHoardEvents.onLevelLoad(event.getLevel());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires in both the START and END phases; checking for END runs the
        // shared tick work once per server tick.
        if (event.phase == TickEvent.Phase.END) {
            HordeHoardEvents.onServerTick(event.getServer());
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        HordeHoardEvents.registerCommands(event.getDispatcher());
    }
}
