// Stand-in for Minecraft's ServerPlayer: a player in a server level, whose death message goes to the server's chat.
package net.minecraft.server.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private ServerLevel level;

    public ServerPlayer(ServerLevel level, String name) {
        super(name);
        this.level = level;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.moveTo(x, y, z, yRot, xRot);
    }

    @Override
    protected void die(DamageSource source) {
        this.level.chat.add(source.getLocalizedDeathMessage(this));
    }
}
