/*
 * Defines a harmful mob effect whose only settings are its category and the colour value passed to
 * the parent.
 */
package com.cyvebex.rodofdiscord.effect;

import com.cyvebex.rodofdiscord.platform.PlatformMobEffect;

import net.minecraft.world.effect.MobEffectCategory;

public final class ChaosMobEffect extends PlatformMobEffect {
    public ChaosMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xC23CDB);
    }
}
