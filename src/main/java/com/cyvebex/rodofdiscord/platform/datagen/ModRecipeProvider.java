/*
 * Generates shaped crafting recipes for the seven rod tiers during data generation. buildRecipes
 * wraps the RecipeOutput in a RecipeWriter lambda, so the helper methods only hand over a builder
 * and a plain path. buildChaosRods adds the base rod first and then six upgrades, and each upgrade
 * takes the previous tier as an ingredient. Every recipe is in the MISC category and unlocks once
 * the player has a nether star.
 */
package com.cyvebex.rodofdiscord.platform.datagen;

import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;
import com.cyvebex.rodofdiscord.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Recipe provider for the Chaos Teleportation Rod chain.
 */
public final class ModRecipeProvider extends RecipeProvider {
    /**
     * Creates a recipe provider.
     *
     * @param output generated data output
     * @param lookupProvider registry lookup provider
     */
    public ModRecipeProvider(
        final PackOutput output,
        final CompletableFuture<HolderLookup.Provider> lookupProvider
    ) {
        super(output, lookupProvider);
    }

    /**
     * Builds all rod recipes.
     *
     * @param output recipe output sink
     */
    @Override
        protected void buildRecipes(final RecipeOutput output) {
            // The lambda captures the output sink and turns each plain path such as "chaos_rod_25"
            // into a mod-namespaced id, so no helper needs to touch RecipeOutput.
            buildChaosRods((builder, id) -> builder.save(output, PlatformIdentifier.id(id)));
        }

    /**
     * The chain runs 10, 25, 50, 100, 250, 500, 1500, and each call's previousRod must be the tier
     * just below its result. Renaming or inserting a tier means changing both the id string and
     * the previousRod argument of the next call.
     */
    private void buildChaosRods(final RecipeWriter writer) {
        addBaseRod(writer);
        addUpgradeRod(
            writer,
            "chaos_rod_25",
            ModItems.CHAOS_ROD_25.get(),
            ModItems.CHAOS_ROD_10.get(),
            Items.CHORUS_FRUIT,
            Items.ENDER_PEARL
        );
        addUpgradeRod(
            writer,
            "chaos_rod_50",
            ModItems.CHAOS_ROD_50.get(),
            ModItems.CHAOS_ROD_25.get(),
            Items.CHORUS_FRUIT,
            Items.ENDER_EYE
        );
        addUpgradeRod(
            writer,
            "chaos_rod_100",
            ModItems.CHAOS_ROD_100.get(),
            ModItems.CHAOS_ROD_50.get(),
            Items.PHANTOM_MEMBRANE,
            Items.ENDER_EYE
        );
        addUpgradeRod(
            writer,
            "chaos_rod_250",
            ModItems.CHAOS_ROD_250.get(),
            ModItems.CHAOS_ROD_100.get(),
            Items.POPPED_CHORUS_FRUIT,
            Items.ECHO_SHARD
        );
        addUpgradeRod(
            writer,
            "chaos_rod_500",
            ModItems.CHAOS_ROD_500.get(),
            ModItems.CHAOS_ROD_250.get(),
            Items.PURPUR_BLOCK,
            Items.ECHO_SHARD
        );
        addUpgradeRod(
            writer,
            "chaos_rod_1500",
            ModItems.CHAOS_ROD_1500.get(),
            ModItems.CHAOS_ROD_500.get(),
            Items.DRAGON_BREATH,
            Items.DRAGON_EGG
        );
    }

    /**
     * The pattern is a diagonal, with an ender pearl at top right, a blaze rod in the center and a
     * nether star at bottom left; the blank cells of the pattern must stay empty.
     */
    private void addBaseRod(final RecipeWriter writer) {
        writer.save(
            shaped(ModItems.CHAOS_ROD_10.get())
                .define('E', Items.ENDER_PEARL)
                .define('S', Items.BLAZE_ROD)
                .define('N', Items.NETHER_STAR)
                .pattern("  E")
                .pattern(" S ")
                .pattern("N  ")
                .unlockedBy("has_nether_star", has(Items.NETHER_STAR)),
            "chaos_rod_10"
        );
    }

    private void addUpgradeRod(
        final RecipeWriter writer,
        final String id,
        final ItemLike result,
        final ItemLike previousRod,
        final ItemLike primaryIngredient,
        final ItemLike secondaryIngredient
    ) {
        // This uses the same diagonal as the base rod, with the previous rod in the center and the
        // primary ingredient added at top middle. For example, chaos_rod_25 takes chorus fruit, an
        // ender pearl, a chaos_rod_10 and a nether star.
        writer.save(
            shaped(result)
                .define('P', primaryIngredient)
                .define('E', secondaryIngredient)
                .define('R', previousRod)
                .define('N', Items.NETHER_STAR)
                .pattern(" PE")
                .pattern(" R ")
                .pattern("N  ")
                .unlockedBy("has_nether_star", has(Items.NETHER_STAR)),
            id
        );
    }

    private ShapedRecipeBuilder shaped(final ItemLike result) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.MISC, result);
    }

    /**
     * Lets the recipe definitions stay independent of where and under which id the builders are
     * saved.
     */
    @FunctionalInterface
    private interface RecipeWriter {
        void save(ShapedRecipeBuilder builder, String id);
    }
}
