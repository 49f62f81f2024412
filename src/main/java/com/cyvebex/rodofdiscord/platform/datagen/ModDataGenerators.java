package com.cyvebex.rodofdiscord.platform.datagen;

import net.minecraft.data.DataProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * NeoForge data generation registration.
 */
public final class ModDataGenerators {
    private ModDataGenerators() {
    }

    /**
     * Registers generated data providers for {@code runData}.
     *
     * @param event NeoForge data generation event
     */
    public static void onGatherData(final GatherDataEvent event) {
        // The factory defers building the provider until the generator hands it a PackOutput. The
        // registry lookup future comes from the same event.
        DataProvider.Factory<ModRecipeProvider> recipeProvider = output ->
            new ModRecipeProvider(output, event.getLookupProvider());
        // Recipes are server data, so this provider only runs when the event asks for server
        // output.
        event.getGenerator().addProvider(event.includeServer(), recipeProvider);
    }
}
