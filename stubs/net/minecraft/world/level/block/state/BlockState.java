// Stand-in for Minecraft's BlockState: a block placed in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock) {
    public FluidState getFluidState() {
        return this.getBlock.fluid;
    }

    /**
     * Ignores level and pos; Minecraft's blocks may use them.
     */
    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return this.getBlock.shape;
    }
}
