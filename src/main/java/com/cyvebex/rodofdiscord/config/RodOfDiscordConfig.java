/*
 * Exposes the two gameplay settings by forwarding each call to PlatformConfig, which owns the
 * registered config values.
 */
package com.cyvebex.rodofdiscord.config;

import com.cyvebex.rodofdiscord.platform.PlatformConfig;

public final class RodOfDiscordConfig {
    private RodOfDiscordConfig() {
    }

    public static float chaosDamageFraction() {
        return PlatformConfig.chaosDamageFraction();
    }

    public static boolean mainHandOnly() {
        return PlatformConfig.mainHandOnly();
    }
}
