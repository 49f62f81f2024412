package com.cyvebex.rodofdiscord.registry;

import com.cyvebex.rodofdiscord.item.ChaosTeleportRodItem;
import com.cyvebex.rodofdiscord.platform.PlatformRegistry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Holds item parameters and item registrations.
 */
public final class ModItems {
    /**
     * Parameters for Chaos Rod tier 10.
     */
    public static final ChaosTeleportRodItem.Parameters TEN_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(12, 12, 3, 4);

    /**
     * Parameters for Chaos Rod tier 25.
     */
    public static final ChaosTeleportRodItem.Parameters TWENTY_FIVE_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(25, 16, 4, 6);

    /**
     * Parameters for Chaos Rod tier 50.
     */
    public static final ChaosTeleportRodItem.Parameters FIFTY_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(50, 16, 5, 8);

    /**
     * Parameters for Chaos Rod tier 100.
     */
    public static final ChaosTeleportRodItem.Parameters ONE_HUNDRED_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(100, 16, 6, 15);

    /**
     * Parameters for Chaos Rod tier 250.
     */
    public static final ChaosTeleportRodItem.Parameters TWO_HUNDRED_FIFTY_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(250, 16, 8, 30);

    /**
     * Parameters for Chaos Rod tier 500.
     */
    public static final ChaosTeleportRodItem.Parameters FIVE_HUNDRED_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(500, 16, 10, 60);

    /**
     * Parameters for Chaos Rod tier 1500.
     */
    public static final ChaosTeleportRodItem.Parameters FIFTEEN_HUNDRED_PARAMETERS =
        new ChaosTeleportRodItem.Parameters(1500, 16, 16, 120);

    /**
     * Registered Chaos Rod tier 10.
     */
    public static final Supplier<Item> CHAOS_ROD_10 = register("chaos_rod_10", TEN_PARAMETERS);
    /**
     * Registered Chaos Rod tier 25.
     */
    public static final Supplier<Item> CHAOS_ROD_25 = register("chaos_rod_25", TWENTY_FIVE_PARAMETERS);
    /**
     * Registered Chaos Rod tier 50.
     */
    public static final Supplier<Item> CHAOS_ROD_50 = register("chaos_rod_50", FIFTY_PARAMETERS);
    /**
     * Registered Chaos Rod tier 100.
     */
    public static final Supplier<Item> CHAOS_ROD_100 = register("chaos_rod_100", ONE_HUNDRED_PARAMETERS);
    /**
     * Registered Chaos Rod tier 250.
     */
    public static final Supplier<Item> CHAOS_ROD_250 = register("chaos_rod_250", TWO_HUNDRED_FIFTY_PARAMETERS);
    /**
     * Registered Chaos Rod tier 500.
     */
    public static final Supplier<Item> CHAOS_ROD_500 = register("chaos_rod_500", FIVE_HUNDRED_PARAMETERS);
    /**
     * Registered Chaos Rod tier 1500.
     */
    public static final Supplier<Item> CHAOS_ROD_1500 = register("chaos_rod_1500", FIFTEEN_HUNDRED_PARAMETERS);

    /**
     * The rods are registered in static initializers, which Java runs in text order. The parameter
     * constants therefore have to stay above the CHAOS_ROD fields, or register would receive null.
     */
    private ModItems() {
    }

    /**
     * Ensures the class is initialized so deferred registration loads.
     */
    public static void bootstrap() {
    }

    /**
     * Registers one Chaos Rod item.
     *
     * @param id path under this mod's namespace
     * @param parameters behavior parameters for the rod
     * @return deferred item supplier
     */
    private static Supplier<Item> register(
        final String id,
        final ChaosTeleportRodItem.Parameters parameters
    ) {
        // Every rod is limited to a stack size of one and has EPIC rarity. The factory captures
        // this tier's single Parameters instance, so every item this supplier builds shares it.
        return PlatformRegistry.registerItem(
            id,
            properties -> new ChaosTeleportRodItem(parameters, properties),
            properties -> properties.stacksTo(1).rarity(Rarity.EPIC)
        );
    }
}
