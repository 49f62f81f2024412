// Stand-in for Minecraft's Blocks: the blocks the mod and the host name, with Minecraft's collision shapes.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
    private static final VoxelShape NONE = new VoxelShape(List.of());
    public static final Block AIR = block(NONE);
    public static final Block STONE = block(box(0, 0, 0, 16, 16, 16));
    public static final Block LAVA = new Block(NONE, new FluidState(ResourceLocation.withDefaultNamespace("lava")));
    public static final Block FIRE = block(NONE);
    public static final Block SOUL_FIRE = block(NONE);
    public static final Block CAMPFIRE = block(box(0, 0, 0, 16, 7, 16));
    public static final Block SOUL_CAMPFIRE = block(box(0, 0, 0, 16, 7, 16));
    public static final Block MAGMA_BLOCK = block(box(0, 0, 0, 16, 16, 16));
    public static final Block CACTUS = block(box(1, 0, 1, 15, 15, 15));
    public static final Block SWEET_BERRY_BUSH = block(NONE);
    /**
     * Never solid here, unlike Minecraft, where powder snow bears entities in leather boots and
     * catches long falls.
     */
    public static final Block POWDER_SNOW = block(NONE);
    public static final Block WITHER_ROSE = block(NONE);

    private Blocks() {
    }

    private static Block block(VoxelShape shape) {
        return new Block(shape, FluidState.EMPTY);
    }

    private static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16)));
    }
}
