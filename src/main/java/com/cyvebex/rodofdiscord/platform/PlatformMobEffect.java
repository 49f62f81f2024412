/*
 * Abstract MobEffect base whose constructor passes the category and colour straight to MobEffect.
 */
package com.cyvebex.rodofdiscord.platform;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public abstract class PlatformMobEffect extends MobEffect {
    protected PlatformMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
