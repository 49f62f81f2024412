// Stand-in for Minecraft's MultiBufferSource: a buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
            };
        }

        /**
         * Draws nothing in this stub, unlike Minecraft, which flushes the batched vertices.
         */
        public void endBatch(RenderType type) {
        }
    }
}
