// Stand-in for Mojang's VertexConsumer: a buffer that drawing writes to.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
