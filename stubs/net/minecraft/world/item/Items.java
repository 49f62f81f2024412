// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item CHORUS_FRUIT = register("chorus_fruit");
    public static final Item ENDER_EYE = register("ender_eye");
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
    public static final Item POPPED_CHORUS_FRUIT = register("popped_chorus_fruit");
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item PURPUR_BLOCK = register("purpur_block");
    public static final Item DRAGON_BREATH = register("dragon_breath");
    public static final Item DRAGON_EGG = register("dragon_egg");

    private Items() {
    }

    private static Item register(String name) {
        // Each is a plain Item with default properties, unlike Minecraft, where ender pearls stack
        // to 16 and ender eyes have their own item type.
        Item item = new Item(new Item.Properties());
        Registry.of(Registries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
