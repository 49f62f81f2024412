// Stand-in for Minecraft's DamageType: a data-driven damage type, by its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
