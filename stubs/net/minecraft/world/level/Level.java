// Stand-in for Minecraft's Level: blocks by position (air where none was set), loaded chunks, border, sounds.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<ResourceLocation> sounds = new ArrayList<>();
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final LongOpenHashSet loadedChunks = new LongOpenHashSet();
    private final WorldBorder worldBorder = new WorldBorder();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        this.blocks.put(pos, state);
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean hasChunk(int chunkX, int chunkZ) {
        return this.loadedChunks.contains(chunkKey(chunkX, chunkZ));
    }

    /**
     * Only marks the chunk loaded and returns nothing; Minecraft loads or generates the chunk and
     * returns it.
     */
    public void getChunkAt(BlockPos pos) {
        this.loadedChunks.add(chunkKey(pos.getX() >> 4, pos.getZ() >> 4));
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    /**
     * Tests block shapes only; Minecraft's check also counts entity collisions and the world
     * border.
     */
    public boolean noCollision(LivingEntity entity, AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ),
                BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            for (AABB shape : this.getBlockState(pos).getCollisionShape(this, pos).toAabbs()) {
                if (shape.move(pos.getX(), pos.getY(), pos.getZ()).intersects(box)) {
                    return false;
                }
            }
        }
        return true;
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    /**
     * Fixed at the overworld's range for every level; Minecraft takes it from the dimension type.
     */
    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public void playSound(Player player, double x, double y, double z, ResourceLocation sound, SoundSource source,
                          float volume, float pitch) {
        this.sounds.add(sound);
    }
}
