/*
 * Collects the mod's items, mob effects and creative tabs in deferred registers under the mod id.
 * The register methods queue entries and return suppliers that resolve once the registry event has
 * run. The mod constructor runs the bootstrap calls that add entries first, then calls
 * register(modBus) so each deferred register listens on the mod bus.
 */
package com.cyvebex.rodofdiscord.platform;

import com.cyvebex.rodofdiscord.RodOfDiscord;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PlatformRegistry {
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, RodOfDiscord.MODID);
    private static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, RodOfDiscord.MODID);
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, RodOfDiscord.MODID);

    private PlatformRegistry() {
    }

    public static <T extends Item> Supplier<T> registerItem(
            String id,
            Function<Item.Properties, T> factory,
            UnaryOperator<Item.Properties> properties) {
        // A fresh Properties object is built inside the supplier each time it runs; the operator
        // customises it, and the factory then builds the item from it.
        return ITEMS.register(id, () -> factory.apply(properties.apply(new Item.Properties())));
    }

    public static <T extends MobEffect> Supplier<T> registerMobEffect(String id, Supplier<T> factory) {
        return MOB_EFFECTS.register(id, factory);
    }

    public static <T extends CreativeModeTab> Supplier<T> registerCreativeTab(String id, Supplier<T> factory) {
        return CREATIVE_MODE_TABS.register(id, factory);
    }

    /**
     * Attaches each deferred register to the mod bus so its queued entries are added when the
     * registry event fires.
     */
    static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        MOB_EFFECTS.register(modBus);
        CREATIVE_MODE_TABS.register(modBus);
    }
}
