// Stand-in for NeoForge's DeferredRegister: entries created and registered as modid:name on the RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) {
        return new DeferredRegister<>(Registry.of(key), modId);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(this.modId, name);
        // A duplicate name replaces the earlier factory, whereas NeoForge throws on duplicate
        // registration.
        this.entries.put(id, factory);
        return () -> (I) this.registry.get(id);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> this.entries.forEach(
                (id, factory) -> this.registry.register(id, factory.get())));
    }
}
