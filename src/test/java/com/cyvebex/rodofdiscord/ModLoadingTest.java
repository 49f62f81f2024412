/*
 * Checks what loading the mod puts into the registries and the config container: seven rods, the
 * chaos effect, the creative tab and two configs. A second test reads the three config values
 * through their readers, first at their defaults and again after each one is set.
 */
package com.cyvebex.rodofdiscord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvebex.rodofdiscord.config.RodOfDiscordConfig;
import com.cyvebex.rodofdiscord.item.ChaosTeleportRodItem;
import com.cyvebex.rodofdiscord.platform.PlatformConfig;
import com.cyvebex.rodofdiscord.platform.PlatformIdentifier;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ModLoadingTest extends ModTest {
    @Test
    void loadingRegistersTheRodsTheEffectTheTabAndBothConfigs() {
        // Looks up each tier by its chaos_rod_ id, in order from 10 to 1500, and later checks
        // reuse that order.
        List<Item> rods = List.of("10", "25", "50", "100", "250", "500", "1500").stream()
                .map(tier -> Registry.of(Registries.ITEM).get(PlatformIdentifier.id("chaos_rod_" + tier))).toList();
        // Each rod must be a ChaosTeleportRodItem that does not stack and is epic.
        for (Item rod : rods) {
            assertInstanceOf(ChaosTeleportRodItem.class, rod);
            assertEquals(1, rod.properties.maxStackSize);
            assertEquals(Rarity.EPIC, rod.properties.rarity);
        }
        MobEffect chaos = Registry.of(Registries.MOB_EFFECT).get(PlatformIdentifier.id("chaos"));
        assertEquals(MobEffectCategory.HARMFUL, chaos.getCategory());
        assertEquals(0xC23CDB, chaos.getColor());

        CreativeModeTab tab = Registry.of(Registries.CREATIVE_MODE_TAB).get(PlatformIdentifier.id("main"));
        assertEquals("Rod of Discord", tab.getDisplayName().getString());
        // Index 3 is the 100 rod, the tab's icon.
        assertEquals(rods.get(3), tab.getIconItem().getItem());
        // The tab must list exactly the seven rods, in tier order, and nothing else.
        assertEquals(rods, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // The container's configs must come in key order COMMON then CLIENT, with no others.
        assertEquals(List.of(ModConfig.Type.COMMON, ModConfig.Type.CLIENT),
                List.copyOf(ModLoadingContext.get().getActiveContainer().configs.keySet()));
    }

    @Test
    void configsStartAtTheirDefaultsAndChangesReachTheReaders() {
        // These defaults are the same values ModTest restores after every test.
        assertTrue(RodOfDiscordConfig.mainHandOnly() && PlatformConfig.showTeleportTarget());
        assertEquals(0.20F, RodOfDiscordConfig.chaosDamageFraction());

        config(ModConfig.Type.COMMON, "teleport.mainHandOnly").set(false);
        config(ModConfig.Type.COMMON, "chaos.damageFraction").set(0.5D);
        config(ModConfig.Type.CLIENT, "rendering.showTeleportTarget").set(false);
        // Setting the config values is enough for the readers to return them, with no reload step.
        assertFalse(RodOfDiscordConfig.mainHandOnly() || PlatformConfig.showTeleportTarget());
        assertEquals(0.5F, RodOfDiscordConfig.chaosDamageFraction());
    }
}
