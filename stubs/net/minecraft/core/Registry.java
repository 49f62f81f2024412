// Stand-in for Minecraft's Registry: entries by id, one holder each; data-driven entries read from data/ JSON.
package net.minecraft.core;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class Registry<T> {
    private static final Map<ResourceLocation, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, Holder<T>> entries = new LinkedHashMap<>();

    private Registry(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key.location(), Registry::new);
    }

    public void register(ResourceLocation id, T value) {
        Holder<T> holder = () -> value;
        this.entries.put(id, holder);
    }

    public T get(ResourceLocation id) {
        Holder<T> holder = this.entries.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return this.entries.entrySet().stream()
                .filter(entry -> entry.getValue().value() == value)
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    public Set<ResourceLocation> keySet() {
        return this.entries.keySet();
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
        // An id not registered is read from the classpath on first request, a miss storing
        // nothing; Minecraft has all data entries loaded beforehand.
        Holder<T> holder = this.entries.computeIfAbsent(key.location(), this::readData);
        if (holder == null) {
            throw new IllegalStateException("Missing key in " + this.name + ": " + key.location());
        }
        return holder;
    }

    // Of the registries the mod reads, damage types are the only one that comes from data files.
    @SuppressWarnings("unchecked")
    private Holder<T> readData(ResourceLocation id) {
        JsonObject json = id.readJson("data", this.name.path());
        if (json == null) {
            return null;
        }
        T value = (T) new DamageType(json.get("message_id").getAsString());
        return () -> value;
    }
}
