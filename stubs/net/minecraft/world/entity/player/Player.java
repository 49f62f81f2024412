// Stand-in for Minecraft's Player: a named living entity.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public Component getDisplayName() {
        // Plain name; Minecraft adds team formatting.
        return Component.literal(this.name);
    }
}
