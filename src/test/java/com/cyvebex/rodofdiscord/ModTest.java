/*
 * Base for the test classes: it loads the mod before each class's tests and, after every test,
 * sets the three config values back to their defaults, so config changes do not carry from one
 * test to the next.
 */
package com.cyvebex.rodofdiscord;

import com.cyvebex.rodofdiscord.example.Example;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

abstract class ModTest {
    @BeforeAll
    static void loadMod() {
        Example.loadMod();
    }

    @AfterEach
    void restoreDefaults() {
        config(ModConfig.Type.COMMON, "teleport.mainHandOnly").set(true);
        config(ModConfig.Type.COMMON, "chaos.damageFraction").set(0.20D);
        config(ModConfig.Type.CLIENT, "rendering.showTeleportTarget").set(true);
    }

    static <T> ModConfigSpec.ConfigValue<T> config(ModConfig.Type type, String path) {
        // Fetches the active container's config of the given type, then the value at the dotted
        // path; T comes from the call site and is not checked here.
        return ModLoadingContext.get().getActiveContainer().configs.get(type).get(path);
    }
}
