// Stand-in for Minecraft's Component: chat text, read as a player reads it by getString().
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text);
    }
}
