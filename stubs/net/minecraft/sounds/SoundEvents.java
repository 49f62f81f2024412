// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final ResourceLocation CHORUS_FRUIT_TELEPORT =
            ResourceLocation.withDefaultNamespace("item.chorus_fruit.teleport");

    private SoundEvents() {
    }
}
