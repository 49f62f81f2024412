/*
 * Renders client frames for a player holding a rod and counts the line boxes drawn, to check when
 * the target preview appears.
 */
package com.cyvebex.rodofdiscord;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvebex.rodofdiscord.example.Example;
import com.cyvebex.rodofdiscord.registry.ModItems;

import java.util.List;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class TargetPreviewTest extends ModTest {
    @Test
    void aFrameOutlinesTheTargetOnlyWhileARodIsHeldAndThePreviewIsOn() {
        ServerPlayer player = Example.player(Example.world());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CHAOS_ROD_10.get()));
        // LINE_BOXES is static and shared, so it is emptied before counting.
        LevelRenderer.LINE_BOXES.clear();
        Example.renderFrame(player);
        // These equal the 0.6-by-1.8 box at the 10 rod's landing spot (0.50, 0.00, 12.50), shifted
        // by (-0.50, -1.62, -0.50).
        assertEquals(List.of("AABB(-0.30, -1.62, 11.70) -> (0.30, 0.18, 12.30)"),
                LevelRenderer.LINE_BOXES.stream().map(Object::toString).toList());

        config(ModConfig.Type.CLIENT, "rendering.showTeleportTarget").set(false);
        Example.renderFrame(player);
        // Turned back on so that the next frame tests the empty hand alone.
        config(ModConfig.Type.CLIENT, "rendering.showTeleportTarget").set(true);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        Example.renderFrame(player);
        // Neither the frame with the preview off nor the one with an empty hand may add a box.
        assertEquals(1, LevelRenderer.LINE_BOXES.size());
    }
}
