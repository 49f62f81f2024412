// Stand-in for Minecraft's EntityDimensions: an entity's width and height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Has no eye height, unlike Minecraft's record.
 */
public record EntityDimensions(float width, float height) {
    public AABB makeBoundingBox(Vec3 position) {
        double half = this.width / 2.0D;
        return new AABB(position.x - half, position.y, position.z - half,
                position.x + half, position.y + this.height, position.z + half);
    }
}
