/*
 * Drives the chaos rods through Example on test levels and checks position, chaos ticks, sounds,
 * health and chat. Cases cover a plain jump with backlash, unsafe or unreachable targets, a move
 * too short to make, and the hand and side checks.
 */
package com.cyvebex.rodofdiscord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvebex.rodofdiscord.example.Example;
import com.cyvebex.rodofdiscord.platform.PlatformHooks;
import com.cyvebex.rodofdiscord.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ChaosRodTest extends ModTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own level and player.
     */
    private final ServerLevel level = Example.world();
    private final ServerPlayer player = Example.player(this.level);

    @Test
    void useTeleportsAheadGivesChaosAndBacklashesOnlyDuringChaosUpToDeath() {
        // With no chaos active, the 25 rod moves the player from z 0.50 to 25.50, gives 120 chaos
        // ticks and costs no health.
        assertEquals(InteractionResult.SUCCESS, Example.use(this.level, this.player, ModItems.CHAOS_ROD_25.get()));
        assertEquals("(0.50, 0.00, 25.50)", this.player.position().toString());
        assertEquals(120, Example.chaosTicks(this.level, this.player));
        assertEquals(List.of(SoundEvents.CHORUS_FRUIT_TELEPORT), this.level.sounds);
        assertEquals(20.0F, this.player.getHealth());

        // During chaos the 10 rod moves 12 blocks, and the backlash takes 0.20 × 20 = 4 health.
        Example.use(this.level, this.player, ModItems.CHAOS_ROD_10.get());
        assertEquals("(0.50, 0.00, 37.50)", this.player.position().toString());
        assertEquals(120, Example.chaosTicks(this.level, this.player));
        assertEquals(16.0F, this.player.getHealth());
        assertTrue(this.level.chat.isEmpty());

        // At 1.0 the backlash is 20 against 16 health, so health stops at 0 and one of two death
        // texts is posted.
        config(ModConfig.Type.COMMON, "chaos.damageFraction").set(1.0D);
        Example.use(this.level, this.player, ModItems.CHAOS_ROD_10.get());
        assertEquals(0.0F, this.player.getHealth());
        assertTrue(List.of("Steve was torn apart by chaos", "Steve lost their legs to chaos, then the rest")
                .contains(this.level.chat.get(0).getString()));
    }

    /**
     * In every case the 10 rod aims at z 12.50. At x 47.9 the 0.6-wide box spans 47.6 to 48.2,
     * across the chunk edge at 48, so landing at 47.50 keeps it inside.
     */
    @Test
    void unsafeTargetsMoveToTheNearestSafeSpot() {
        // Blocked, unsupported, in lava, over magma: each target moves one block back.
        List<Block> hazards = List.of(Blocks.STONE, Blocks.AIR, Blocks.LAVA, Blocks.MAGMA_BLOCK);
        for (int i = 0; i < hazards.size(); i++) {
            ServerLevel world = Example.world();
            // Even i puts stone or lava in the target block at y 0, while odd i sets air or magma
            // beneath it at y -1. Each pass uses a fresh world.
            world.setBlock(new BlockPos(0, -(i % 2), 12), hazards.get(i).defaultBlockState());
            assertEquals("(0.50, 0.00, 11.50)", useRod10(world, 0.5D).position().toString());
        }
        // Standing across the edge of a chunk that is not loaded.
        assertEquals("(47.50, 0.00, 12.50)", useRod10(Example.world(), 47.9D).position().toString());
    }

    @Test
    void withNoSafeSpotNearTheTargetTheRodFallsBackAlongThePathThenToTheClampedTarget() {
        // Clears the floor from z 9 on, so nothing near the z 12 target can be stood on and the
        // rod stops at 8.50.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-16, -1, 9), new BlockPos(47, -1, 47))) {
            this.level.setBlock(pos, Blocks.AIR.defaultBlockState());
        }
        assertEquals("(0.50, 0.00, 8.50)", useRod10(this.level, 0.5D).position().toString());

        // A bare level offers no safe spot, so the rod takes its target clamped into the level.
        ServerLevel empty = new ServerLevel();
        empty.getWorldBorder().setSize(100.0D);
        ServerPlayer high = Example.player(empty);
        high.moveTo(0.5D, 310.0D, 0.5D, 0.0F, -45.0F);
        Example.use(empty, high, ModItems.CHAOS_ROD_100.get());
        // 49.70 plus 0.30, half the player's width, is 50, half the border size set above.
        assertEquals("(0.50, 318.20, 49.70)", high.position().toString());
    }

    @Test
    void aDestinationWithinAQuarterBlockDoesNothing() {
        ServerLevel pillar = new ServerLevel();
        // With only this stone as floor, the one safe spot is where the player already stands.
        pillar.setBlock(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState());
        pillar.getChunkAt(new BlockPos(0, 0, 0));
        ServerPlayer standing = Example.player(pillar);
        standing.addEffect(PlatformHooks.createChaosEffect(pillar, 100));

        // The move would be under a quarter block, so the use succeeds yet changes nothing, even
        // with chaos active.
        assertEquals(InteractionResult.SUCCESS, Example.use(pillar, standing, ModItems.CHAOS_ROD_10.get()));
        assertEquals("(0.50, 0.00, 0.50)", standing.position().toString());
        assertEquals(100, Example.chaosTicks(pillar, standing));
        assertEquals(20.0F, standing.getHealth());
        assertTrue(pillar.sounds.isEmpty());
    }

    @Test
    void theOffHandIsRefusedWhileMainHandOnlyIsOnAndTheClientSideActsNot() {
        Item rod = ModItems.CHAOS_ROD_10.get();
        this.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(rod));
        assertEquals(InteractionResult.FAIL, rod.use(this.level, this.player, InteractionHand.OFF_HAND).getResult());
        // A client-side level returns SUCCESS but moves nothing, and the server level shows no
        // chaos.
        assertEquals(InteractionResult.SUCCESS, Example.use(new Level(true), this.player, rod));
        assertEquals("(0.50, 0.00, 0.50)", this.player.position().toString());
        assertEquals(0, Example.chaosTicks(this.level, this.player));

        // With the option off, the same off-hand use jumps to 12.50.
        config(ModConfig.Type.COMMON, "teleport.mainHandOnly").set(false);
        assertEquals(InteractionResult.SUCCESS, rod.use(this.level, this.player, InteractionHand.OFF_HAND).getResult());
        assertEquals("(0.50, 0.00, 12.50)", this.player.position().toString());
    }

    /**
     * Places a new player at x, facing +z on the level, and uses the 10 rod.
     */
    private static ServerPlayer useRod10(ServerLevel world, double x) {
        ServerPlayer user = Example.player(world);
        user.moveTo(x, 0.0D, 0.5D, 0.0F, 0.0F);
        Example.use(world, user, ModItems.CHAOS_ROD_10.get());
        return user;
    }
}
