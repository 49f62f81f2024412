/*
 * Declares the mod's config values and registers them with the loader. A static initializer builds
 * a common spec with teleport.mainHandOnly and chaos.damageFraction, and a client spec with
 * rendering.showTeleportTarget; push and pop nest each key under its section name. The getters
 * read the live config values. register attaches both specs to the active mod container, so it
 * must run while the mod is being constructed.
 */
package com.cyvebex.rodofdiscord.platform;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class PlatformConfig {
    private static final ModConfigSpec COMMON_SPEC;
    private static final ModConfigSpec CLIENT_SPEC;
    private static final ModConfigSpec.BooleanValue MAIN_HAND_ONLY;
    private static final ModConfigSpec.DoubleValue CHAOS_DAMAGE_FRACTION;
    private static final ModConfigSpec.BooleanValue SHOW_TELEPORT_TARGET;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("teleport");
        MAIN_HAND_ONLY = builder
                .comment("Whether chaos teleport rods can only be used from the main hand.")
                .define("mainHandOnly", true);
        builder.pop();

        builder.push("chaos");
        CHAOS_DAMAGE_FRACTION = builder
                .comment("Maximum-health fraction dealt when a chaos teleport rod is used during Chaos.")
                .defineInRange("damageFraction", 0.20D, 0.0D, 1.0D);
        builder.pop();
        COMMON_SPEC = builder.build();

        ModConfigSpec.Builder clientBuilder = new ModConfigSpec.Builder();
        clientBuilder.push("rendering");
        SHOW_TELEPORT_TARGET = clientBuilder
                .comment("Whether to render the initial teleport target while holding a chaos teleport rod.")
                .define("showTeleportTarget", true);
        clientBuilder.pop();
        CLIENT_SPEC = clientBuilder.build();
    }

    private PlatformConfig() {
    }

    static void register() {
        // getActiveContainer resolves to this mod only during its loading, which is why
        // RodOfDiscordMod calls this from its constructor.
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
    }

    public static float chaosDamageFraction() {
        // The value is stored as a double and narrowed to float for damage arithmetic.
        return CHAOS_DAMAGE_FRACTION.get().floatValue();
    }

    public static boolean mainHandOnly() {
        return MAIN_HAND_ONLY.get();
    }

    public static boolean showTeleportTarget() {
        return SHOW_TELEPORT_TARGET.get();
    }
}
