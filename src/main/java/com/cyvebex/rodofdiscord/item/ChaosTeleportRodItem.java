/*
 * Implements a rod that moves the player a fixed horizontal distance along their view, with a
 * vertical cap, and punishes repeated use. On the server, useItem computes a target with
 * initialTargetPosition, passes it to SafeTeleportFinder with the safe search radius, and
 * teleports to the result. It then grants or extends the Chaos effect, and it applies backlash
 * damage scaled by max health if the effect was already active before the use. Distances and
 * duration come from the Parameters record given at construction; the main-hand rule and the
 * backlash fraction come from the shared config.
 */
package com.cyvebex.rodofdiscord.item;

import com.cyvebex.rodofdiscord.config.RodOfDiscordConfig;
import com.cyvebex.rodofdiscord.damage.ModDamageSources;
import com.cyvebex.rodofdiscord.platform.PlatformHooks;
import com.cyvebex.rodofdiscord.platform.PlatformItem;
import com.cyvebex.rodofdiscord.teleport.SafeTeleportFinder;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ChaosTeleportRodItem extends PlatformItem {
    /**
     * Below this horizontal look length the player is facing almost straight up or down, and
     * dividing by that length would blow up.
     */
    private static final double LOOK_EPSILON = 1.0E-5;
    /**
     * Stored squared so it can be compared against distanceToSqr without a square root; it equals
     * a quarter block of movement.
     */
    private static final double CHAOS_MOVEMENT_TOLERANCE_SQUARED = 0.25 * 0.25;
    private final Parameters parameters;

    public ChaosTeleportRodItem(Parameters parameters, Item.Properties properties) {
        super(properties);
        this.parameters = parameters;
    }

    @Override
    protected boolean useItem(Level level, Player player, InteractionHand hand, ItemStack stack) {
        // Checked before the client-side branch, so client and server reject an off-hand use in
        // the same way.
        if (hand != InteractionHand.MAIN_HAND && RodOfDiscordConfig.mainHandOnly()) {
            return false;
        }

        // The client reports success without doing anything; the server performs the search, the
        // teleport, the effect and the damage.
        if (level.isClientSide()) {
            return true;
        }

        if (!(player instanceof ServerPlayer serverPlayer) || !(level instanceof ServerLevel serverLevel)) {
            return false;
        }

        // Read before the effect is refreshed. A first use therefore never causes backlash, and
        // only a use made while Chaos is already active does.
        boolean wasChaotic = getChaosEffect(serverLevel, serverPlayer) != null;
        Vec3 destination = initialTargetPosition(serverPlayer);
        SafeTeleportFinder.Result result = SafeTeleportFinder.findDestination(
                serverLevel,
                serverPlayer,
                destination,
                this.safeSearchRadius());
        // If the safe spot is within 0.25 blocks of the player, the use still succeeds but there
        // is no teleport, no effect, no sound and no backlash.
        if (result.position().distanceToSqr(serverPlayer.position()) <= CHAOS_MOVEMENT_TOLERANCE_SQUARED) {
            return true;
        }

        PlatformHooks.teleport(serverPlayer, serverLevel, result.position());

        // Seconds are converted to ticks at 20 per second. For example, 10 s becomes 200 ticks,
        // and if 300 ticks already remain, the 300 is kept, so a use never shortens the effect.
        int requestedDuration = this.chaosDurationSeconds() * 20;
        MobEffectInstance currentEffect = getChaosEffect(serverLevel, serverPlayer);
        int refreshedDuration = currentEffect == null
                ? requestedDuration
                : Math.max(currentEffect.getDuration(), requestedDuration);
        serverPlayer.addEffect(createChaosEffect(serverLevel, refreshedDuration));
        serverLevel.playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(),
                SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);

        if (wasChaotic) {
            // For example, 20 max health with a fraction of 0.2 gives 4 damage. A fraction of 0
            // gives 0 damage, which the check below skips.
            float damage = serverPlayer.getMaxHealth() * RodOfDiscordConfig.chaosDamageFraction();
            if (damage > 0.0F) {
                serverPlayer.hurt(ModDamageSources.chaosBacklash(serverLevel), damage);
            }
        }

        return true;
    }

    @Override
    protected void appendPlatformHoverText(ItemStack stack, Consumer<Component> tooltip, TooltipFlag flag) {
        addTooltipLine(tooltip, "tooltip.rodofdiscord.horizontal_distance", "tooltip.rodofdiscord.blocks", this.horizontalDistance());
        addTooltipLine(tooltip, "tooltip.rodofdiscord.vertical_limit", "tooltip.rodofdiscord.blocks", this.verticalLimit());
        addTooltipLine(tooltip, "tooltip.rodofdiscord.safe_radius", "tooltip.rodofdiscord.blocks", this.safeSearchRadius());
        addTooltipLine(tooltip, "tooltip.rodofdiscord.chaos_duration", "tooltip.rodofdiscord.seconds", this.chaosDurationSeconds());
        // The fraction is shown as a rounded percent, so 0.2 shows as 20.
        addTooltipLine(tooltip, "tooltip.rodofdiscord.chaos_backlash", "tooltip.rodofdiscord.percent",
                Math.round(RodOfDiscordConfig.chaosDamageFraction() * 100.0F));
    }

    protected int horizontalDistance() {
        return this.parameters.horizontalDistance();
    }

    protected int verticalLimit() {
        return this.parameters.verticalLimit();
    }

    protected int safeSearchRadius() {
        return this.parameters.safeSearchRadius();
    }

    protected int chaosDurationSeconds() {
        return this.parameters.chaosDurationSeconds();
    }

    /**
     * Builds one line as the gray label, then ": ", then the value text with the number as its
     * translation argument.
     */
    private static void addTooltipLine(Consumer<Component> tooltip, String labelKey, String valueKey, int value) {
        tooltip.accept(Component.translatable(labelKey)
                .withStyle(ChatFormatting.DARK_GRAY)
                .append(Component.literal(": ").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.translatable(valueKey, value).withStyle(ChatFormatting.GRAY)));
    }

    /**
     * The horizontal component of the look vector is normalised and scaled to horizontalDistance.
     * The vertical offset is the look slope times that distance, clamped to plus or minus
     * verticalLimit. For example, with a look of (0, 0.6, 0.8), distance 16 and limit 8, the slope
     * is 0.75, giving 12, clamped to 8, so the target is the position plus (0, 8, 16).
     */
    public Vec3 initialTargetPosition(Player player) {
        Vec3 look = player.getLookAngle();
        double horizontalLength = Math.sqrt((look.x * look.x) + (look.z * look.z));

        Vec3 horizontalDirection;
        // When facing almost straight up or down, the yaw supplies the direction; for example, yaw
        // 0 gives (0, 0, 1). A length of 1 makes the vertical offset look.y times the distance,
        // which the clamp then caps.
        if (horizontalLength < LOOK_EPSILON) {
            float yawRadians = player.getYRot() * Mth.DEG_TO_RAD;
            horizontalDirection = new Vec3(-Mth.sin(yawRadians), 0.0, Mth.cos(yawRadians));
            horizontalLength = 1.0;
        } else {
            horizontalDirection = new Vec3(look.x / horizontalLength, 0.0, look.z / horizontalLength);
        }

        double verticalDistance = Mth.clamp((look.y / horizontalLength) * this.horizontalDistance(),
                -this.verticalLimit(), this.verticalLimit());
        return player.position()
                .add(horizontalDirection.scale(this.horizontalDistance()))
                .add(0.0, verticalDistance, 0.0);
    }

    private static MobEffectInstance getChaosEffect(ServerLevel level, ServerPlayer player) {
        return PlatformHooks.getChaosEffect(level, player);
    }

    private static MobEffectInstance createChaosEffect(ServerLevel level, int duration) {
        return PlatformHooks.createChaosEffect(level, duration);
    }

    /**
     * Fixed per item instance. The protected getters read from it, so a subclass can override any
     * single value.
     */
    public record Parameters(int horizontalDistance, int verticalLimit, int safeSearchRadius, int chaosDurationSeconds) {
    }
}
