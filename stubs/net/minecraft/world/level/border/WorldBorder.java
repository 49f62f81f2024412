// Stand-in for Minecraft's WorldBorder: a square around a centre, of a settable size.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;

/**
 * Unlike Minecraft's border, this one holds only a fixed size and cannot move between sizes over
 * time.
 */
public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 59999968.0D;

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getMinX() {
        return this.centerX - this.size / 2.0D;
    }

    public double getMaxX() {
        return this.centerX + this.size / 2.0D;
    }

    public double getMinZ() {
        return this.centerZ - this.size / 2.0D;
    }

    public double getMaxZ() {
        return this.centerZ + this.size / 2.0D;
    }

    public boolean isWithinBounds(AABB box) {
        return box.minX >= this.getMinX() && box.maxX <= this.getMaxX()
                && box.minZ >= this.getMinZ() && box.maxZ <= this.getMaxZ();
    }
}
