// Stand-in for Minecraft's LivingEntity: position, look, hands, effects and health of a 0.6 by 1.8 entity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {
    private static final EntityDimensions DIMENSIONS = new EntityDimensions(0.6F, 1.8F);
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
    private float yRot;
    private float xRot;
    private float health = 20.0F;

    public abstract Component getDisplayName();

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 position() {
        return this.position;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    public float getYRot() {
        return this.yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(this.xRot);
        double yaw = Math.toRadians(-this.yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Same 0.6 by 1.8 box in every pose; Minecraft sizes poses apart, a crouching player being
     * shorter.
     */
    public EntityDimensions getDimensions(Pose pose) {
        return DIMENSIONS;
    }

    public float getBbWidth() {
        return DIMENSIONS.width();
    }

    public float getBbHeight() {
        return DIMENSIONS.height();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.hands.put(hand, stack);
    }

    /**
     * Replaces an instance of the same effect outright; Minecraft merges them, keeping the longer
     * duration at equal strength.
     */
    public void addEffect(MobEffectInstance effect) {
        this.effects.put(effect.getEffect(), effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.effects.get(effect);
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * Takes the full amount with no armour or immunity and always returns true; Minecraft can
     * reduce or refuse damage.
     */
    public boolean hurt(DamageSource source, float amount) {
        this.health = Math.max(0.0F, this.health - amount);
        if (this.health == 0.0F) {
            this.die(source);
        }
        return true;
    }

    protected void die(DamageSource source) {
    }
}
