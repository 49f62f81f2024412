/*
 * Registers one creative tab through PlatformRegistry, with a translatable title, the tier-100 rod
 * as its icon, and all seven rods. MAIN is registered during static initialization, so bootstrap
 * must be called to load the class before the platform's registration phase.
 */
package com.cyvebex.rodofdiscord.registry;

import com.cyvebex.rodofdiscord.platform.PlatformRegistry;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * Holds the mod creative tab definitions.
 */
public final class ModCreativeTabs {
    /**
     * Main mod creative tab.
     */
    public static final Supplier<CreativeModeTab> MAIN = PlatformRegistry.registerCreativeTab(
        "main",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.rodofdiscord"))
            .icon(() -> new ItemStack(ModItems.CHAOS_ROD_100.get()))
            .displayItems((parameters, output) -> {
                // The order of these accept calls is the order the rods appear in the tab, lowest
                // tier first.
                output.accept(ModItems.CHAOS_ROD_10.get());
                output.accept(ModItems.CHAOS_ROD_25.get());
                output.accept(ModItems.CHAOS_ROD_50.get());
                output.accept(ModItems.CHAOS_ROD_100.get());
                output.accept(ModItems.CHAOS_ROD_250.get());
                output.accept(ModItems.CHAOS_ROD_500.get());
                output.accept(ModItems.CHAOS_ROD_1500.get());
            })
            .build()
    );

    private ModCreativeTabs() {
    }

    /**
     * Ensures the class is initialized so deferred tab registration loads.
     */
    public static void bootstrap() {
    }
}
