// Stand-in for Minecraft's Pose: entity poses.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
