/*
 * Picks a teleport destination for a player by testing the player's standing box for free space,
 * solid support just below, and no dangerous blocks. findDestination clamps the target into the
 * world border and build height and first searches outward around it. If that finds nothing, it
 * searches seven points along the straight line from the player, nearest the target first, with
 * the radius capped at 4. If every search fails, the clamped target comes back with safe=false.
 * Search plans are cached per radius in a shared concurrent map, and a per-call SearchContext
 * records already checked feet cells so overlapping searches skip them.
 */
package com.cyvebex.rodofdiscord.teleport;

import com.cyvebex.rodofdiscord.platform.PlatformHooks;
import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Finds destinations requiring free space for the whole player bounding box,
 * collision support directly below, and no danger inside the player's cells or in the support.
 */
public final class SafeTeleportFinder {
    /**
     * A small tolerance for edges. A box ending exactly on a block boundary, for example maxX =
     * 11.0, maps to block 10 rather than 11, and the floor-center test in candidateOnFloor
     * tolerates rounding.
     */
    private static final double BOUNDARY_EPSILON = 1.0E-7D;
    /**
     * The support probe is the player box shifted down by 1/16 block; any collision inside it
     * counts as ground.
     */
    private static final double SUPPORT_CHECK_DEPTH = 0.0625D;
    /**
     * Fallback points are taken at fractions 7/8 down to 1/8 of the way from the player to the
     * target.
     */
    private static final int PATH_FALLBACK_STEPS = 8;
    private static final int PATH_SEARCH_RADIUS = 4;
    /**
     * Shared by every call; computeIfAbsent on ConcurrentHashMap builds each radius's plan once,
     * even with concurrent callers.
     */
    private static final Map<Integer, SearchPlan> SEARCH_PLANS_BY_RADIUS = new ConcurrentHashMap<>();

    private SafeTeleportFinder() {
    }

    /**
     * Finds a safe destination near the desired position, falling back to points along the path from the player.
     *
     * @param level server level containing the destination
     * @param player teleporting player, used for dimensions, position and collision checks
     * @param desiredPosition requested destination
     * @param searchRadius spherical search radius in blocks around the target; negative values are treated as zero
     * @return a safe destination if found, otherwise the clamped requested destination marked unsafe
     */
    public static Result findDestination(
        final ServerLevel level,
        final ServerPlayer player,
        final Vec3 desiredPosition,
        final int searchRadius
    ) {
        // Clamping first keeps every search and the unsafe fallback result inside the border and
        // the build range.
        Vec3 target = clampToWorld(level, player, desiredPosition);
        // Forces the chunk containing the target to be loaded. Neighbouring chunks may still be
        // unloaded, and the chunk checks reject positions that reach them.
        level.getChunkAt(BlockPos.containing(target));

        // One visited set is used for the whole call, so a cell already rejected in the main
        // search is skipped in the fallback searches.
        SearchContext context = new SearchContext(player.position(), new LongOpenHashSet());
        final int radius = Math.max(0, searchRadius);

        Vec3 found = findStrictlySafePosition(level, player, target, radius, context);
        if (found != null) {
            return new Result(found, true);
        }

        Vec3 start = player.position();
        // For example, radius 10 gives a fallback radius of 4, and radius 2 keeps 2.
        final int fallbackRadius = Math.min(radius, PATH_SEARCH_RADIUS);
        // Steps 7 to 1 give fractions 0.875 down to 0.125. The player's own position (step 0) and
        // the target (step 8) are not retried.
        for (int step = PATH_FALLBACK_STEPS - 1; step >= 1; step--) {
            Vec3 fallbackTarget = start.lerp(target, step / (double) PATH_FALLBACK_STEPS);
            found = findStrictlySafePosition(level, player, fallbackTarget, fallbackRadius, context);
            if (found != null) {
                return new Result(found, true);
            }
        }

        return new Result(target, false);
    }

    /**
     * Tries the exact target unchanged, then feet cells in plan order. Every horizontal bucket at
     * vertical offset 0 is tried before offset +1, then -1, and so on. The first bucket with a
     * passing candidate returns that bucket's best; otherwise the result is null.
     */
    private static Vec3 findStrictlySafePosition(
        final ServerLevel level,
        final ServerPlayer player,
        final Vec3 target,
        final int searchRadius,
        final SearchContext context
    ) {
        if (isStrictlySafe(level, player, target)) {
            return target;
        }

        BlockPos targetCell = BlockPos.containing(target);
        SearchPlan plan = searchPlanFor(searchRadius);
        final int radiusSquared = searchRadius * searchRadius;

        for (int yOffset : plan.verticalOffsets()) {
            // For example, with radius 4 and yOffset 3 the remainder is 7, so buckets with
            // distance² 0, 1, 2, 4 and 5 are scanned and bucket 8 stops the loop.
            final int remainingHorizontalDistance = radiusSquared - yOffset * yOffset;
            for (HorizontalBucket bucket : plan.horizontalBuckets()) {
                if (bucket.distanceSquared() > remainingHorizontalDistance) {
                    // Horizontal buckets are sorted by distance, so every larger bucket is also outside the spherical volume.
                    break;
                }

                Vec3 bestCandidate = null;
                for (HorizontalOffset offset : bucket.offsets()) {
                    BlockPos feetCell = targetCell.offset(offset.x(), yOffset, offset.z());
                    // add returns false when the packed cell was already seen in this call,
                    // including in an earlier fallback search.
                    if (!context.checkedFeetCells().add(feetCell.asLong())) {
                        continue;
                    }

                    // The candidate sits on the floor's real collision top, so a bottom slab at
                    // y=63 gives feet at y=63.5 rather than 64.
                    Vec3 candidate = candidateOnFloor(level, feetCell);
                    if (
                        candidate != null
                            && isStrictlySafe(level, player, candidate)
                            && isPreferredCandidate(candidate, bestCandidate, context.playerPosition())
                    ) {
                        bestCandidate = candidate;
                    }
                }
                // All cells in a bucket are equally far from the target, so the choice among them
                // goes to the one closest to the player.
                if (bestCandidate != null) {
                    return bestCandidate;
                }
            }
        }

        return null;
    }

    /**
     * Returns the horizontal center of the feet cell at the height of the floor block's collision
     * top. It returns null when the floor's chunk isn't loaded, the floor has no collision, or no
     * collision box covers the floor's center.
     */
    private static Vec3 candidateOnFloor(final ServerLevel level, final BlockPos feetCell) {
        BlockPos floorPos = feetCell.below();
        if (!isChunkLoaded(level, floorPos)) {
            return null;
        }

        BlockState floorState = level.getBlockState(floorPos);
        VoxelShape floorShape = floorState.getCollisionShape(level, floorPos);
        if (floorShape.isEmpty()) {
            return null;
        }

        // Top of the collision boxes covering the horizontal center of the floor block.
        double localFloorTop = Double.NEGATIVE_INFINITY;
        // Only boxes spanning the block's horizontal center count, so the player's center column
        // really rests on the returned height.
        for (AABB box : floorShape.toAabbs()) {
            if (
                box.minX <= 0.5D + BOUNDARY_EPSILON && box.maxX >= 0.5D - BOUNDARY_EPSILON
                    && box.minZ <= 0.5D + BOUNDARY_EPSILON && box.maxZ >= 0.5D - BOUNDARY_EPSILON
            ) {
                localFloorTop = Math.max(localFloorTop, box.maxY);
            }
        }

        // It stays negative infinity when boxes exist but none reaches the center, for example a
        // shape that only covers the block's edges.
        if (!Double.isFinite(localFloorTop)) {
            return null;
        }

        double floorTop = floorPos.getY() + localFloorTop;
        return new Vec3(feetCell.getX() + 0.5D, floorTop, feetCell.getZ() + 0.5D);
    }

    /**
     * Validates occupancy, actual support and the no-danger interior rule.
     */
    private static boolean isStrictlySafe(
        final ServerLevel level,
        final ServerPlayer player,
        final Vec3 position
    ) {
        // Standing dimensions are used whatever the player's current pose, so a crouching or
        // swimming player still needs room to stand.
        AABB playerBox = player.getDimensions(Pose.STANDING).makeBoundingBox(position);
        AABB supportBox = playerBox.move(0.0D, -SUPPORT_CHECK_DEPTH, 0.0D);

        // Positions whose box or support probe reaches a chunk that isn't loaded are rejected
        // before any collision query.
        if (!level.getWorldBorder().isWithinBounds(playerBox) || !areChunksLoaded(level, playerBox, supportBox)) {
            return false;
        }
        // The whole standing player box must be free of collisions.
        if (!level.noCollision(player, playerBox)) {
            return false;
        }

        // Something must collide just below the box, otherwise the player would fall.
        if (level.noCollision(player, supportBox)) {
            // The player box itself is already free of collisions, so any collision in the shifted
            // box must lie in the 1/16 slice just below the feet.
            return false;
        }

        // No dangerous block may overlap the player box.
        BlockPos min = BlockPos.containing(playerBox.minX, playerBox.minY, playerBox.minZ);
        BlockPos max = BlockPos.containing(
            playerBox.maxX - BOUNDARY_EPSILON,
            playerBox.maxY - BOUNDARY_EPSILON,
            playerBox.maxZ - BOUNDARY_EPSILON
        );
        for (BlockPos blockPos : BlockPos.betweenClosed(min, max)) {
            if (isDangerous(level.getBlockState(blockPos))) {
                return false;
            }
        }

        // Directly supported by a dangerous block or its fluid is still unsafe.
        BlockPos floorPos = BlockPos.containing(position.x, position.y - SUPPORT_CHECK_DEPTH, position.z);
        return !isDangerous(level.getBlockState(floorPos));
    }

    private static boolean areChunksLoaded(
        final ServerLevel level,
        final AABB first,
        final AABB second
    ) {
        // The two boxes are combined into one span so each chunk they touch is checked once.
        BlockPos min = BlockPos.containing(
            Math.min(first.minX, second.minX),
            Math.min(first.minY, second.minY),
            Math.min(first.minZ, second.minZ)
        );
        BlockPos max = BlockPos.containing(
            Math.max(first.maxX, second.maxX) - BOUNDARY_EPSILON,
            Math.max(first.maxY, second.maxY) - BOUNDARY_EPSILON,
            Math.max(first.maxZ, second.maxZ) - BOUNDARY_EPSILON
        );
        // Shifting right by 4 floors block coordinates to chunk coordinates, also for negative
        // values: -1 >> 4 is -1.
        final int minChunkX = min.getX() >> 4;
        final int maxChunkX = max.getX() >> 4;
        final int minChunkZ = min.getZ() >> 4;
        final int maxChunkZ = max.getZ() >> 4;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                if (!level.hasChunk(chunkX, chunkZ)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isChunkLoaded(final ServerLevel level, final BlockPos position) {
        return level.hasChunk(position.getX() >> 4, position.getZ() >> 4);
    }

    /**
     * Returns whether a block state is dangerous: fluids in the dangerous fluid tag or one of a fixed set of
     * harmful blocks.
     */
    private static boolean isDangerous(final BlockState state) {
        // The check goes through the block state's fluid, so a waterlogged block counts when its
        // fluid is in the tag, and the tag's contents come from data.
        if (state.getFluidState().is(DangerousFluidTag.KEY)) {
            return true;
        }

        Block block = state.getBlock();
        // These are identity comparisons against vanilla blocks; any other block is dangerous only
        // through its fluid.
        return block == Blocks.FIRE
            || block == Blocks.SOUL_FIRE
            || block == Blocks.CAMPFIRE
            || block == Blocks.SOUL_CAMPFIRE
            || block == Blocks.MAGMA_BLOCK
            || block == Blocks.CACTUS
            || block == Blocks.SWEET_BERRY_BUSH
            || block == Blocks.POWDER_SNOW
            || block == Blocks.WITHER_ROSE;
    }

    /**
     * Clamps a position so the player bounding box stays inside the world border horizontally and inside the
     * build height range vertically.
     */
    private static Vec3 clampToWorld(
        final ServerLevel level,
        final ServerPlayer player,
        final Vec3 position
    ) {
        WorldBorder border = level.getWorldBorder();
        double halfWidth = player.getBbWidth() / 2.0D;
        // For example, a border from -100 to 100 with a player width of 0.6 allows x from -99.7 to
        // 99.7.
        double x = Mth.clamp(position.x, border.getMinX() + halfWidth, border.getMaxX() - halfWidth);
        double z = Mth.clamp(position.z, border.getMinZ() + halfWidth, border.getMaxZ() - halfWidth);
        // The top bound subtracts the player's height so the head stays below the maximum build
        // height.
        double y = Mth.clamp(
            position.y,
            PlatformHooks.minBuildHeight(level),
            PlatformHooks.maxBuildHeight(level) - player.getBbHeight()
        );
        return new Vec3(x, y, z);
    }

    /**
     * Returns the cached search plan for a radius.
     */
    private static SearchPlan searchPlanFor(final int radius) {
        return SEARCH_PLANS_BY_RADIUS.computeIfAbsent(radius, SafeTeleportFinder::createSearchPlan);
    }

    /**
     * Builds vertical distance order and sorted horizontal order.
     */
    static SearchPlan createSearchPlan(final int radius) {
        // findDestination already clamps the radius to zero or more, so only other callers can
        // reach this.
        if (radius < 0) {
            throw new IllegalArgumentException("radius must be non-negative");
        }

        List<Integer> verticalOffsets = new ArrayList<>(radius * 2 + 1);
        // For example, radius 2 gives [0, 1, -1, 2, -2], trying up before down at each distance.
        verticalOffsets.add(0);
        for (int distance = 1; distance <= radius; distance++) {
            verticalOffsets.add(distance);
            verticalOffsets.add(-distance);
        }

        // TreeMap keeps the keys ascending, so the buckets come out nearest first; the early break
        // in the search loops relies on this order.
        Map<Integer, List<HorizontalOffset>> offsetsByDistance = new TreeMap<>();
        final int radiusSquared = radius * radius;
        // For example, radius 1 gives bucket 0 with (0,0) and bucket 1 with (-1,0), (0,-1), (0,1),
        // (1,0). The corners have distance² 2, which is over 1, so they are left out.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                int distanceSquared = x * x + z * z;
                if (distanceSquared <= radiusSquared) {
                    offsetsByDistance.computeIfAbsent(distanceSquared, ignored -> new ArrayList<>())
                        .add(new HorizontalOffset(x, z));
                }
            }
        }

        List<HorizontalBucket> horizontalBuckets = offsetsByDistance.entrySet()
            .stream()
            .map(entry -> new HorizontalBucket(entry.getKey(), List.copyOf(entry.getValue())))
            .toList();

        // Immutable copies keep a cached plan shared between calls from being changed.
        return new SearchPlan(radius, List.copyOf(verticalOffsets), List.copyOf(horizontalBuckets));
    }

    /**
     * Prefers the candidate closest to the player; ties are broken by lower X, then lower Z.
     */
    static boolean isPreferredCandidate(
        final Vec3 candidate,
        final Vec3 currentBest,
        final Vec3 playerPosition
    ) {
        if (currentBest == null) {
            return true;
        }

        // Squared distances compare the same way as real distances without needing a square root.
        int distanceComparison = Double.compare(
            candidate.distanceToSqr(playerPosition),
            currentBest.distanceToSqr(playerPosition)
        );
        if (distanceComparison != 0) {
            return distanceComparison < 0;
        }

        // The coordinate tie-break makes the choice independent of the order offsets are visited.
        int xComparison = Double.compare(candidate.x, currentBest.x);
        if (xComparison != 0) {
            return xComparison < 0;
        }
        return Double.compare(candidate.z, currentBest.z) < 0;
    }

    /**
     * Holds the tag of fluids treated as dangerous.
     */
    private static final class DangerousFluidTag {
        /**
         * The nested holder creates the key when isDangerous first reads KEY.
         */
        private static final TagKey<Fluid> KEY = TagKey.create(
            Registries.FLUID,
            PlatformIdentifier.id("dangerous_fluids")
        );
    }

    /**
     * playerPosition is the player's position when the call starts; checkedFeetCells holds cells
     * packed with BlockPos.asLong.
     */
    record SearchContext(Vec3 playerPosition, LongOpenHashSet checkedFeetCells) {
    }

    record SearchPlan(
        int radius,
        List<Integer> verticalOffsets,
        List<HorizontalBucket> horizontalBuckets
    ) {
        /**
         * Counts the feet cells a search with this plan would visit, applying the same break rule
         * but without de-duplication. For radius 1 that is 5 at y=0 plus 1 each at y=1 and y=-1,
         * so 7.
         */
        int candidateCount() {
            int radiusSquared = radius * radius;
            int count = 0;
            for (int yOffset : verticalOffsets) {
                int remainingHorizontalDistance = radiusSquared - yOffset * yOffset;
                for (HorizontalBucket bucket : horizontalBuckets) {
                    if (bucket.distanceSquared() > remainingHorizontalDistance) {
                        break;
                    }
                    count += bucket.offsets().size();
                }
            }
            return count;
        }
    }

    record HorizontalBucket(int distanceSquared, List<HorizontalOffset> offsets) {
    }

    record HorizontalOffset(int x, int z) {
    }

    /**
     * Search result.
     */
    public record Result(Vec3 position, boolean safe) {
    }
}
