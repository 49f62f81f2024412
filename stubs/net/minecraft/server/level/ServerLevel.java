// Stand-in for Minecraft's ServerLevel: a server-side level, with the server's chat.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Component> chat = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }
}
