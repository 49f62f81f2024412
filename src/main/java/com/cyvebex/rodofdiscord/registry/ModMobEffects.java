package com.cyvebex.rodofdiscord.registry;

import com.cyvebex.rodofdiscord.effect.ChaosMobEffect;
import com.cyvebex.rodofdiscord.platform.PlatformRegistry;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

/**
 * Holds mob effect registrations.
 */
public final class ModMobEffects {
    /**
     * The Chaos effect.
     */
    public static final Supplier<MobEffect> CHAOS = PlatformRegistry.registerMobEffect("chaos", ChaosMobEffect::new);

    /**
     * Only the static CHAOS registration matters here. Calling bootstrap loads the class so that
     * registration runs.
     */
    private ModMobEffects() {
    }

    /**
     * Ensures this class is loaded, causing deferred registration to occur.
     */
    public static void bootstrap() {
    }
}
