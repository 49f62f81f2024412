package com.cyvebex.rodofdiscord.platform.jei;

import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;
import com.cyvebex.rodofdiscord.registry.ModItems;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * JEI integration entry point for discovering rods and their parameter tooltips.
 */
@JeiPlugin
public final class RodOfDiscordJeiPlugin implements IModPlugin {
    /**
     * Returns the stable JEI plugin identifier for this mod.
     *
     * @return plugin UID
     */
    @Override
    public ResourceLocation getPluginUid() {
        // This UID has to stay stable across releases. It resolves to the path "jei" under this
        // mod's namespace.
        return PlatformIdentifier.id("jei");
    }

    /**
     * Adds detailed information pages for every rod tier.
     *
     * @param registration JEI recipe registration callback
     */
    @Override
        public void registerRecipes(final IRecipeRegistration registration) {
            // The same seven pages are attached to every rod tier, shown in this order. Each
            // translation key needs a matching language entry.
            registration.addItemStackInfo(rods(), new Component[] {
                Component.translatable("jei.rodofdiscord.chaos_rods.overview"),
                Component.translatable("jei.rodofdiscord.chaos_rods.parameters"),
                Component.translatable("jei.rodofdiscord.chaos_rods.safe_search"),
                Component.translatable("jei.rodofdiscord.chaos_rods.fallback"),
                Component.translatable("jei.rodofdiscord.chaos_rods.chaos"),
                Component.translatable("jei.rodofdiscord.chaos_rods.backlash"),
                Component.translatable("jei.rodofdiscord.chaos_rods.tolerance")
            });
        }

    /**
     * Returns all registered rod item stacks in one static list.
     *
     * @return rod stacks shown in JEI
     */
    private static List<ItemStack> rods() {
        // Any rod tier missing from this list gets no JEI information pages. Fresh stacks are
        // built on each call.
        return List.of(
            new ItemStack(ModItems.CHAOS_ROD_10.get()),
            new ItemStack(ModItems.CHAOS_ROD_25.get()),
            new ItemStack(ModItems.CHAOS_ROD_50.get()),
            new ItemStack(ModItems.CHAOS_ROD_100.get()),
            new ItemStack(ModItems.CHAOS_ROD_250.get()),
            new ItemStack(ModItems.CHAOS_ROD_500.get()),
            new ItemStack(ModItems.CHAOS_ROD_1500.get())
        );
    }
}
