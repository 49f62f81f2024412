/*
 * Builds the damage source used for Chaos backlash. The damage type is found by key in the level's
 * registries through PlatformHooks, so the lookup throws if the chaos_backlash type is not present
 * in that level's registry. Each source flips a coin when it is created, and the result picks
 * which of two death-message translation keys the victim's death will show.
 */
package com.cyvebex.rodofdiscord.damage;

import com.cyvebex.rodofdiscord.platform.PlatformHooks;
import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class ModDamageSources {
    /**
     * Key in the damage-type registry under the mod namespace with path chaos_backlash, matched
     * against the level's registry on each call to chaosBacklash.
     */
    public static final ResourceKey<DamageType> CHAOS_BACKLASH = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            PlatformIdentifier.id("chaos_backlash"));

    private ModDamageSources() {
    }

    public static DamageSource chaosBacklash(Level level) {
        return new ChaosBacklashDamageSource(
                PlatformHooks.getDamageType(level, CHAOS_BACKLASH),
                ThreadLocalRandom.current().nextBoolean());
    }

    /**
     * Keeps the coin-flip result so a given source always reports the same message variant. The
     * override ignores any attacker and passes only the victim's display name as the single
     * translation argument.
     */
    private static final class ChaosBacklashDamageSource extends DamageSource {
        private final boolean legsFirst;

        private ChaosBacklashDamageSource(Holder<DamageType> damageType, boolean legsFirst) {
            super(damageType);
            this.legsFirst = legsFirst;
        }

        @Override
        public Component getLocalizedDeathMessage(LivingEntity victim) {
            String messageKey = this.legsFirst
                    ? "death.attack.rodofdiscord.chaos_backlash_legs"
                    : "death.attack.rodofdiscord.chaos_backlash";
            return Component.translatable(messageKey, victim.getDisplayName());
        }
    }
}
