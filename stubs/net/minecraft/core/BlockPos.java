// Stand-in for Minecraft's BlockPos: a block's integer position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public static BlockPos containing(Vec3 position) {
        return containing(position.x, position.y, position.z);
    }

    /**
     * Each position is a new immutable BlockPos in a filled list, where Minecraft reuses one
     * mutable position.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(from.getX, to.getX); x <= Math.max(from.getX, to.getX); x++) {
            for (int y = Math.min(from.getY, to.getY); y <= Math.max(from.getY, to.getY); y++) {
                for (int z = Math.min(from.getZ, to.getZ); z <= Math.max(from.getZ, to.getZ); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    public BlockPos offset(int x, int y, int z) {
        return new BlockPos(this.getX + x, this.getY + y, this.getZ + z);
    }

    public BlockPos below() {
        return this.offset(0, -1, 0);
    }

    public long asLong() {
        return ((this.getX & 0x3FFFFFFL) << 38) | ((this.getZ & 0x3FFFFFFL) << 12) | (this.getY & 0xFFFL);
    }
}
