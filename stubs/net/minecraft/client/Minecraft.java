// Stand-in for Minecraft's Minecraft client: the local player and the render buffers.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public RenderBuffers renderBuffers() {
        return this.renderBuffers;
    }
}
