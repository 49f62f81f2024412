/*
 * Serves as the loader entry point for the mod id. The constructor runs the registry bootstraps
 * before PlatformRegistry.register attaches the deferred registers to the mod bus. It then adds
 * the data-generation listener, registers config and events, and registers the target renderer
 * only on the client.
 */
package com.cyvebex.rodofdiscord.platform;

import com.cyvebex.rodofdiscord.RodOfDiscord;
import com.cyvebex.rodofdiscord.platform.datagen.ModDataGenerators;
import com.cyvebex.rodofdiscord.registry.ModCreativeTabs;
import com.cyvebex.rodofdiscord.registry.ModItems;
import com.cyvebex.rodofdiscord.registry.ModMobEffects;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(RodOfDiscord.MODID)
public final class RodOfDiscordMod {
    public RodOfDiscordMod(IEventBus modBus) {
        ModItems.bootstrap();
        ModMobEffects.bootstrap();
        ModCreativeTabs.bootstrap();
        PlatformRegistry.register(modBus);
        modBus.addListener(ModDataGenerators::onGatherData);
        PlatformConfig.register();
        PlatformEvents.register();
        // The distribution check keeps PlatformTargetRenderer registration off dedicated servers.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            PlatformTargetRenderer.register(modBus);
        }
    }
}
