/*
 * Builds resource locations in the mod's namespace; for example, id("chaos") yields the path chaos
 * under the mod id.
 */
package com.cyvebex.rodofdiscord.platform;

import com.cyvebex.rodofdiscord.RodOfDiscord;

import net.minecraft.resources.ResourceLocation;

public final class PlatformIdentifier {
    private PlatformIdentifier() {
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(RodOfDiscord.MODID, path);
    }
}
