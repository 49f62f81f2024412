// Stand-in for Minecraft's Block: a collision shape and the fluid it holds.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final VoxelShape shape;
    public final FluidState fluid;
    private final BlockState defaultState = new BlockState(this);

    public Block(VoxelShape shape, FluidState fluid) {
        this.shape = shape;
        this.fluid = fluid;
    }

    public BlockState defaultBlockState() {
        return this.defaultState;
    }
}
