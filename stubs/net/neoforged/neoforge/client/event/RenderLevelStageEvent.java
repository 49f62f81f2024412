// Stand-in for NeoForge's RenderLevelStageEvent: posted on the game bus for each stage of a frame.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;
    private final PoseStack poseStack;

    public RenderLevelStageEvent(Stage stage, Camera camera, PoseStack poseStack) {
        this.stage = stage;
        this.camera = camera;
        this.poseStack = poseStack;
    }

    public Stage getStage() {
        return this.stage;
    }

    public Camera getCamera() {
        return this.camera;
    }

    public PoseStack getPoseStack() {
        return this.poseStack;
    }

    /**
     * Only three stages here; NeoForge defines more, such as AFTER_ENTITIES and AFTER_PARTICLES.
     */
    public enum Stage {
        AFTER_SKY,
        AFTER_TRANSLUCENT_BLOCKS,
        AFTER_LEVEL
    }
}
