// Stand-in for Minecraft's LevelRenderer: keeps each line box it is given, for a run to read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class LevelRenderer {
    public static final List<AABB> LINE_BOXES = new ArrayList<>();

    private LevelRenderer() {
    }

    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box,
                                     float red, float green, float blue, float alpha) {
        LINE_BOXES.add(box);
    }
}
