/*
 * Checks the texts players see: the rod tooltip with the configured backlash percent, and the JEI
 * info pages, which must come from the language file and be given to every rod in the tab.
 */
package com.cyvebex.rodofdiscord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvebex.rodofdiscord.example.Example;
import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;
import com.cyvebex.rodofdiscord.platform.jei.RodOfDiscordJeiPlugin;
import com.cyvebex.rodofdiscord.registry.ModCreativeTabs;
import com.cyvebex.rodofdiscord.registry.ModItems;

import com.google.gson.JsonObject;

import java.util.List;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class TextsTest extends ModTest {
    @Test
    void theTooltipShowsTheTiersValuesAndTheConfiguredPercent() {
        config(ModConfig.Type.COMMON, "chaos.damageFraction").set(0.35D);
        // For the 25 rod, 6 seconds matches the 120 chaos ticks seen in ChaosRodTest, and the
        // fraction 0.35 shows as 35%.
        assertEquals(List.of("Horizontal distance: 25 blocks", "Vertical limit: 16 blocks", "Safe search radius: 4 blocks",
                        "Chaos duration: 6 seconds", "Chaos backlash: 35% of max health"),
                Example.tooltip(new ItemStack(ModItems.CHAOS_ROD_25.get())).stream().map(Component::getString).toList());
    }

    @Test
    void jeiGivesEachRodTheSevenPagesOfTheLanguageFile() {
        IRecipeRegistration registration = new IRecipeRegistration();
        new RodOfDiscordJeiPlugin().registerRecipes(registration);

        JsonObject language = PlatformIdentifier.id("en_us").readJson("assets", "lang");
        // In the language file %% stands for a literal %, as in Java format strings, so values are
        // unescaped before pages are compared.
        List<String> texts = language.entrySet().stream()
                .map(entry -> entry.getValue().getAsString().replace("%%", "%")).toList();
        // infoPages keeps insertion order, so the plugin must register the rods in the tab's order
        // and no other item.
        assertEquals(ModCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::getItem).toList(),
                List.copyOf(registration.infoPages.keySet()));
        for (List<Component> pages : registration.infoPages.values()) {
            assertEquals(7, pages.size());
            // Each page must equal some language value exactly; the message names the page that
            // failed.
            pages.forEach(page -> assertTrue(texts.contains(page.getString()), page.getString()));
        }
    }
}
