// Stand-in for Mojang's PoseStack: the render transform, handed on to drawing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
