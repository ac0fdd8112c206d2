/*
 * Puts the mod's one mob effect and its game rules into deferred registers while the class
 * initializes, then attaches those registers to the mod bus group once the constructor runs. The
 * constructor also registers the common config and, on the client, the config screen. Finally it
 * forwards game-bus events to the shared HordeHoardEvents handlers. The static block fills both
 * registers before the constructor hands them to the bus, so their entries exist when the registry
 * events fire. Level events are passed on only for ServerLevel, so the shared handlers never see
 * client worlds.
 */
package com.milelor.hordehoard.forge;

import com.milelor.hordehoard.event.HordeHoardEvents;
import com.milelor.hordehoard.forge.client.HordeHoardForgeClient;
import com.milelor.hordehoard.forge.config.HordeHoardForgeConfig;
import com.milelor.hordehoard.init.HordeHoardGameRules;
import com.milelor.hordehoard.init.HordeHoardMobEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Forge entry point: the mod's mob effect and game rules are registered
 * through {@code DeferredRegister}s on the mod's bus, the bus-free forge events
 * are bridged to the shared {@link HordeHoardEvents} handlers, and the client
 * registers its config screen.
 */
@Mod("horde_hoard")
public final class HordeHoardForge {

    /**
     * Both registers use the "horde_hoard" namespace, so only the path part of each id is passed
     * to register below.
     */
    private static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "horde_hoard");
    private static final DeferredRegister<GameRule<?>> GAME_RULES = DeferredRegister.create(Registries.GAME_RULE, "horde_hoard");

    static {
        // Only the path of THINKING_KEY is used, and the namespace comes from the register. If the
        // key's namespace ever differed, the registered id would not match the key.
        MOB_EFFECTS.register(HordeHoardMobEffects.THINKING_KEY.identifier().getPath(), HordeHoardMobEffects::create);
        // Every rule that HordeHoardGameRules hands over becomes a supplier that returns the same
        // pre-built instance.
        HordeHoardGameRules.register((id, rule) -> GAME_RULES.register(id.getPath(), () -> rule));
    }

    public HordeHoardForge(FMLJavaModLoadingContext context) {
        BusGroup modBus = context.getModBusGroup();
        MOB_EFFECTS.register(modBus);
        GAME_RULES.register(modBus);
        HordeHoardForgeConfig.register(context);
        // The config screen exists only on the physical client, so a dedicated server skips this
        // call.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            HordeHoardForgeClient.registerConfigScreen(context);
        }

        // forge's bus-free events subscribe by the event's own field — these are
        // game-bus events, not mod-bus lifecycle events
        LivingEvent.LivingTickEvent.BUS.addListener(event -> HordeHoardEvents.onLivingTick(event.getEntity()));
        LivingAttackEvent.BUS.addListener(event -> HordeHoardEvents.onLivingAttacked(event.getEntity(), event.getSource()));
        EntityJoinLevelEvent.BUS.addListener(event -> {
            // This event also fires for client levels, so the pattern match filters out anything
            // that is not a ServerLevel.
            if (event.getLevel() instanceof ServerLevel level) {
                HordeHoardEvents.onEntityJoinLevel(event.getEntity(), level);
            }
        });
        LevelEvent.Load.BUS.addListener(event -> {
            if (event.getLevel() instanceof ServerLevel level) {
                HordeHoardEvents.onLevelLoad(level);
            }
        });
        // Post runs once per server tick, after that tick's world updates.
        TickEvent.ServerTickEvent.Post.BUS.addListener(event -> HordeHoardEvents.onServerTick(event.server()));
        RegisterCommandsEvent.BUS.addListener(event -> HordeHoardEvents.registerCommands(event.getDispatcher()));
    }
}
