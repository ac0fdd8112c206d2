/*
 * Registers the horde_hoard mob effect and game rules with NeoForge, then passes game events on to
 * the loader-independent handlers in HordeHoardEvents. The static initializer queues entries on
 * two deferred registers before construction. The constructor attaches those registers to the mod
 * bus, sets up the common config, and subscribes six forwarding methods on the game event bus.
 * Each forwarder unwraps its event, skipping non-living entities or non-server levels where
 * needed, and one turns a boolean veto into event cancellation.
 */
package com.milelor.hordehoard.neoforge;

import com.milelor.hordehoard.event.HordeHoardEvents;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;
import com.milelor.hordehoard.neoforge.config.HordeHoardNeoForgeConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.gamerules.GameRule;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("horde_hoard")
public final class HordeHoardNeoForge {

    /**
     * Entries are added in the static block below, but they are only created once this register is
     * attached to the mod bus in the constructor.
     */
    private static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "horde_hoard");

    private static final DeferredRegister<GameRule<?>> GAME_RULES =
            DeferredRegister.create(Registries.GAME_RULE, "horde_hoard");

    static {
        // The entry name is the path part of THINKING_KEY, so the registered id matches the key.
        // The factory runs as a supplier when the registry is filled.
        MOB_EFFECTS.register(HordeHoardMobEffects.THINKING_KEY.identifier().getPath(), HordeHoardMobEffects::create);
        // HordeHoardGameRules calls back once per rule with its id and the rule. Only the path is
        // passed because the register already supplies the namespace, and the supplier hands back
        // the captured rule instance unchanged.
        HordeHoardGameRules.register((id, rule) -> GAME_RULES.register(id.getPath(), () -> rule));
    }

    public HordeHoardNeoForge(IEventBus modBus, ModContainer container) {
        MOB_EFFECTS.register(modBus);
        GAME_RULES.register(modBus);

        // Common config plus its load/reload sync listeners.
        HordeHoardNeoForgeConfig.register(container, modBus);

        // These are gameplay events, so they go on NeoForge.EVENT_BUS rather than modBus. Each
        // method reference's parameter type selects which event it receives.
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onEntityTick);
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onEntityJoinLevel);
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onLevelLoad);
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onServerTick);
        NeoForge.EVENT_BUS.addListener(HordeHoardNeoForge::onRegisterCommands);
    }

    /**
     * The Pre phase runs the shared handler before the entity's own tick. Entities that are not
     * LivingEntity are ignored.
     */
    private static void onEntityTick(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof LivingEntity living) {
            HordeHoardEvents.onLivingTick(living);
        }
    }

    private static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // The shared handler returns true when the attack should be vetoed.
        if (HordeHoardEvents.onLivingAttacked(event.getEntity(), event.getSource())) {
            event.setCanceled(true);
        }
    }

    /**
     * Joins on a non-server level are dropped, so the shared handler always receives a
     * ServerLevel.
     */
    private static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel() instanceof ServerLevel level) {
            HordeHoardEvents.onEntityJoinLevel(event.getEntity(), level);
        }
    }

    private static void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel level) {
            HordeHoardEvents.onLevelLoad(level);
        }
    }

    /**
     * The Post phase calls the shared handler once per server tick, after that tick's work.
     */
    private static void onServerTick(ServerTickEvent.Post event) {
        HordeHoardEvents.onServerTick(event.getServer());
    }

    /**
     * The Brigadier dispatcher is handed over so that the shared code can add its own commands.
     */
    private static void onRegisterCommands(RegisterCommandsEvent event) {
        HordeHoardEvents.registerCommands(event.getDispatcher());
    }
}
