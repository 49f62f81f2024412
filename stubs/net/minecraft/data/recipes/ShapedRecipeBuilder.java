// Stand-in for Minecraft's ShapedRecipeBuilder: builds a shaped crafting recipe as Minecraft 1.21.1's JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ShapedRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final JsonObject key = new JsonObject();
    private final JsonArray pattern = new JsonArray();
    private final JsonObject result = new JsonObject();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.json.addProperty("type", "minecraft:crafting_shaped");
        this.json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        this.json.add("key", this.key);
        this.json.add("pattern", this.pattern);
        this.json.add("result", this.result);
        this.result.addProperty("count", 1);
        this.result.addProperty("id", itemId(result));
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    /**
     * A symbol defined twice replaces the first here; Minecraft throws for it.
     */
    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", itemId(item));
        this.key.add(String.valueOf(symbol), ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        this.pattern.add(row);
        return this;
    }

    /**
     * Ignores both arguments; Minecraft keeps the criterion and refuses to save a recipe that has
     * none.
     */
    public ShapedRecipeBuilder unlockedBy(String name, ItemLike criterion) {
        return this;
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, this.json);
    }

    private static String itemId(ItemLike item) {
        return Registry.of(Registries.ITEM).getKey(item.asItem()).toString();
    }
}
