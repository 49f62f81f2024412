// Stand-in for Minecraft's FluidState: the fluid in a block, checked against fluid tags from data/ JSON.
package net.minecraft.world.level.material;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record FluidState(ResourceLocation fluid) {
    public static final FluidState EMPTY = new FluidState(ResourceLocation.withDefaultNamespace("empty"));
    private static final Map<TagKey<Fluid>, Set<String>> TAGS = new ConcurrentHashMap<>();

    /**
     * Unlike Minecraft, nested #tag entries are not expanded, and tag contents are cached and
     * never reloaded.
     */
    public boolean is(TagKey<Fluid> tag) {
        return TAGS.computeIfAbsent(tag, key -> StreamSupport
                .stream(key.location().readJson("data", "tags/fluid").getAsJsonArray("values").spliterator(), false)
                .map(JsonElement::getAsString)
                .collect(Collectors.toSet()))
            .contains(this.fluid.toString());
    }
}
