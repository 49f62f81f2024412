// Stand-in for Minecraft's ResourceLocation: namespace:path, and the JSON file it names on the classpath.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public record ResourceLocation(String namespace, String path) {
    /**
     * Takes any strings, where Minecraft throws for characters a namespace or path may not hold.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public JsonObject readJson(String root, String folder) {
        InputStream in = ResourceLocation.class.getResourceAsStream(
                "/" + root + "/" + this.namespace + "/" + folder + "/" + this.path + ".json");
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
