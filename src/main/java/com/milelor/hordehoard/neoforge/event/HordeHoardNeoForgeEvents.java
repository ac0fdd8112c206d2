/*
 * Routes NeoForge game events to the mod's procedures. Each server-side tick of a living entity
 * runs four tick procedures in a fixed order at the entity's position. Incoming damage runs two
 * per-hit procedures and may then be cancelled by a dash or iron-golem check. Entity joins, level
 * loads, server ticks and command registration each pass to a single handler. The class keeps no
 * state; its static handlers are found through the subscriber annotation.
 */
package com.milelor.hordehoard.neoforge.event;

import com.milelor.hordehoard.HordeHoardWorkQueue;
import com.milelor.hordehoard.command.HordeHoardCommands;
import com.milelor.hordehoard.procedures.HordeSpawnerProcedure;
import com.milelor.hordehoard.procedures.HordeStopMultiplyingProcedure;
import com.milelor.hordehoard.procedures.HordeTickProcedure;
import com.milelor.hordehoard.procedures.IntelligentDashAwayProcedure;
import com.milelor.hordehoard.procedures.IntelligentSpawnsProcedure;
import com.milelor.hordehoard.procedures.IntelligentTickProcedure;
import com.milelor.hordehoard.procedures.IronGolemAttackedProcedure;
import com.milelor.hordehoard.procedures.IronGolemHealCooldownProcedure;
import com.milelor.hordehoard.procedures.IronGolemSwooshProcedure;
import com.milelor.hordehoard.procedures.IronGolemTickProcedure;
import com.milelor.hordehoard.procedures.LeapTickProcedure;
import com.milelor.hordehoard.procedures.TeamMakerProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "horde_hoard")
public final class HordeHoardNeoForgeEvents {
    private HordeHoardNeoForgeEvents() {
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        // Only living entities on the logical server reach the procedures; non-living entities and
        // client-side copies return early.
        if (!(entity instanceof LivingEntity))
            return;
        if (entity.level().isClientSide())
            return;

        // The position is read once, so all four procedures get the same coordinates even if an
        // earlier one moves the entity.
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();

        HordeTickProcedure.execute(entity.level(), x, y, z, entity);
        IntelligentTickProcedure.execute(entity.level(), x, y, z, entity);
        IronGolemTickProcedure.execute(entity.level(), x, y, z, entity);
        LeapTickProcedure.execute(entity.level(), x, y, z, entity);
    }

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity self = event.getEntity();
        // src is the entity credited with the damage and directSrc the one that landed it, such as
        // a shooter and its arrow; either can be null for damage with no entity, such as a fall.
        Entity src = event.getSource().getEntity();
        Entity directSrc = event.getSource().getDirectEntity();

        double x = self.getX();
        double y = self.getY();
        double z = self.getZ();

        // These two run on every incoming hit, before any cancel check, so they still run when the
        // damage ends up cancelled.
        HordeStopMultiplyingProcedure.execute(self);
        IronGolemHealCooldownProcedure.execute(self);

        if (src != null) {
            IronGolemSwooshProcedure.execute(self.level(), src);
        }

        // A true result cancels the damage and returns at once, so the dash check wins and the
        // golem-attack check never runs for that hit.
        if (src != null && IntelligentDashAwayProcedure.execute(self.level(), x, y, z, self, src)) {
            event.setCanceled(true);
            return;
        }

        if (directSrc != null && IronGolemAttackedProcedure.execute(self, directSrc)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        IntelligentSpawnsProcedure.execute(event.getLevel(), event.getEntity());
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        TeamMakerProcedure.execute(event.getLevel());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Run queued work at the end of the server tick.
        HordeHoardWorkQueue.onServerTickEnd();

        HordeSpawnerProcedure.onServerTick(event.getServer());
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        HordeHoardCommands.register(event.getDispatcher());
    }
}
