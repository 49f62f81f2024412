/*
 * Outlines, each client frame, a player-sized box at the held rod's initial target position.
 * register subscribes onRenderLevelStage to the NeoForge game bus, where render stages are posted;
 * the handler draws only at AFTER_TRANSLUCENT_BLOCKS with the preview option on, a local player
 * present and a ChaosTeleportRodItem in the main hand.
 */
package com.cyvebex.rodofdiscord.platform;

import com.cyvebex.rodofdiscord.item.ChaosTeleportRodItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class PlatformTargetRenderer {
    private PlatformTargetRenderer() {
    }

    static void register(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, PlatformTargetRenderer::onRenderLevelStage);
    }

    private static void onRenderLevelStage(RenderLevelStageEvent event) {
        Player player = Minecraft.getInstance().player;
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS
                || !PlatformConfig.showTeleportTarget()
                || player == null
                || !(player.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof ChaosTeleportRodItem rod)) {
            return;
        }

        Vec3 camera = event.getCamera().getPosition();
        // Line vertices are camera-relative, so the box is moved by minus the camera position; a
        // box edge at x 10 seen from camera x 0.5 is drawn at 9.5.
        AABB box = player.getDimensions(Pose.STANDING)
                .makeBoundingBox(rod.initialTargetPosition(player))
                .move(-camera.x, -camera.y, -camera.z);
        // Outlined in the Chaos effect's colour, 0xC23CDB.
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        LevelRenderer.renderLineBox(event.getPoseStack(), buffers.getBuffer(RenderType.lines()), box,
                0.76F, 0.24F, 0.86F, 1.0F);
        // Flushed right away so the outline is drawn within this stage.
        buffers.endBatch(RenderType.lines());
    }
}
