// Stand-in for Minecraft's RecipeProvider: writes each recipe its subclass builds to data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    protected RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    /**
     * Returns the item itself, where Minecraft builds an inventory-changed advancement criterion
     * from it.
     */
    protected static ItemLike has(ItemLike item) {
        return item;
    }

    @Override
    public void run() {
        // Writes each file at once; Minecraft's run returns a future and also saves each recipe's
        // unlock advancement.
        this.buildRecipes((id, recipe) -> {
            Path file = this.output.getOutputFolder()
                    .resolve("data/" + id.namespace() + "/recipe/" + id.path() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe) + "\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
