/*
 * Wraps the game APIs that gameplay code calls, covering teleporting, the Chaos effect, damage
 * types and build-height bounds. The effect lookups resolve the mod's chaos effect by key in the
 * level's registry access on every call. getHolderOrThrow throws when the key is not registered,
 * so callers get an exception rather than a null holder.
 */
package com.cyvebex.rodofdiscord.platform;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class PlatformHooks {
    private PlatformHooks() {
    }

    public static void teleport(ServerPlayer player, ServerLevel level, Vec3 position) {
        // The player's current yaw and pitch are passed back in, so the teleport keeps the facing
        // direction.
        player.teleportTo(level, position.x, position.y, position.z, player.getYRot(), player.getXRot());
    }

    public static MobEffectInstance getChaosEffect(ServerLevel level, ServerPlayer player) {
        // Returns null when the player lacks the effect; the rod relies on that null both for its
        // backlash check and for its duration merge.
        return player.getEffect(level.registryAccess()
                .registryOrThrow(Registries.MOB_EFFECT)
                .getHolderOrThrow(ResourceKey.create(
                        Registries.MOB_EFFECT,
                        PlatformIdentifier.id("chaos"))));
    }

    public static MobEffectInstance createChaosEffect(ServerLevel level, int duration) {
        // Amplifier 0, and the three flags (ambient, particles, icon) are all false, so the effect
        // carries no particles or icon.
        return new MobEffectInstance(level.registryAccess()
                .registryOrThrow(Registries.MOB_EFFECT)
                .getHolderOrThrow(ResourceKey.create(
                        Registries.MOB_EFFECT,
                        PlatformIdentifier.id("chaos"))), duration, 0, false, false,
                false);
    }

    public static Holder<DamageType> getDamageType(Level level, ResourceKey<DamageType> key) {
        return level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key);
    }

    public static int minBuildHeight(ServerLevel level) {
        // These pass the level's vertical build bounds through unchanged.
        return level.getMinBuildHeight();
    }

    public static int maxBuildHeight(ServerLevel level) {
        return level.getMaxBuildHeight();
    }

}
