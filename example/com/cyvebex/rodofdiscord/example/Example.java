// The host's part, played by hand: loads the mod as NeoForge does and runs each of its jobs once.
package com.cyvebex.rodofdiscord.example;

import com.cyvebex.rodofdiscord.RodOfDiscord;
import com.cyvebex.rodofdiscord.platform.PlatformHooks;
import com.cyvebex.rodofdiscord.platform.RodOfDiscordMod;
import com.cyvebex.rodofdiscord.platform.jei.RodOfDiscordJeiPlugin;
import com.cyvebex.rodofdiscord.registry.ModCreativeTabs;
import com.cyvebex.rodofdiscord.registry.ModItems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * main and every helper below share the single mod built by loadMod, so they see the same
 * registries and bus whichever of them runs first.
 */
public final class Example {
    /**
     * Set by the first loadMod call, under the class lock that loadMod synchronizes on; null
     * before that.
     */
    private static IEventBus modBus;

    private Example() {
    }

    public static void main(String[] args) {
        loadMod();
        // The argument data writes only the generated recipes and stops; no argument, or any
        // other, runs the printed tour instead.
        if (args.length > 0 && args[0].equals("data")) {
            generateData(Path.of("src/generated/resources"));
            System.out.println("Recipes written under src/generated/resources");
            return;
        }

        System.out.println("Registered: " + Registry.of(Registries.ITEM).keySet() + " "
                + Registry.of(Registries.MOB_EFFECT).keySet() + " " + Registry.of(Registries.CREATIVE_MODE_TAB).keySet());
        System.out.println("Creative tab '" + ModCreativeTabs.MAIN.get().getDisplayName().getString() + "', icon "
                + name(ModCreativeTabs.MAIN.get().getIconItem().getItem()));
        // getDisplayItems runs the tab's generator again, giving a new stack per listed item,
        // whose tooltip lines print indented under its name.
        for (ItemStack stack : ModCreativeTabs.MAIN.get().getDisplayItems()) {
            System.out.println("  " + name(stack.getItem()));
            tooltip(stack).forEach(line -> System.out.println("    " + line.getString()));
        }

        RodOfDiscordJeiPlugin plugin = new RodOfDiscordJeiPlugin();
        // The plugin fills infoPages, a map from item to its page texts, which is read back and
        // printed item by item.
        IRecipeRegistration registration = new IRecipeRegistration();
        plugin.registerRecipes(registration);
        System.out.println("JEI plugin " + plugin.getPluginUid());
        registration.infoPages.forEach((item, pages) -> {
            System.out.println("  " + name(item) + ":");
            pages.forEach(page -> System.out.println("    " + page.getString()));
        });

        ServerLevel level = world();
        ServerPlayer player = player(level);
        // One player and level serve both uses, so the second starts wherever the first moved the
        // player and with any effect or damage it left.
        for (int use = 1; use <= 2; use++) {
            String from = player.position().toString();
            InteractionResult result = use(level, player, ModItems.CHAOS_ROD_10.get());
            System.out.println("Use " + use + " of " + name(ModItems.CHAOS_ROD_10.get()) + ": " + result + ", from "
                    + from + " to " + player.position() + ", Chaos " + chaosTicks(level, player) + " ticks, health "
                    + player.getHealth() + "/" + player.getMaxHealth());
        }

        // Runs after the uses so the same player is the local one; the preview's boxes collect in
        // LevelRenderer.LINE_BOXES, printed next.
        renderFrame(player);
        System.out.println("Teleport target preview drawn: " + LevelRenderer.LINE_BOXES);
    }

    /**
     * Builds the mod on the first call only and returns the same bus after. The active container
     * is set first because translated text finds its language file through it, and RegisterEvent
     * is posted last so listeners the constructor put on the bus receive it.
     */
    public static synchronized IEventBus loadMod() {
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            ModLoadingContext.get().setActiveContainer(new ModContainer(RodOfDiscord.MODID));
            FMLEnvironment.dist = Dist.CLIENT;
            new RodOfDiscordMod(modBus);
            modBus.post(new RegisterEvent());
        }
        return modBus;
    }

    /**
     * Posts GatherDataEvent with an already completed future so the mod's listeners can attach
     * their providers, then runs the generator to write them under output.
     */
    public static void generateData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        loadMod().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(null), true));
        generator.run();
    }

    // A stone floor at y = -1 from -16 to 47 along X and Z, its chunks loaded.
    public static ServerLevel world() {
        ServerLevel level = new ServerLevel();
        // The corners give 64 by 64 blocks, 4096 in all, over chunks -1 to 2 on each axis (-16 >>
        // 4 = -1, 47 >> 4 = 2), 16 chunks.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-16, -1, -16), new BlockPos(47, -1, 47))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState());
            level.getChunkAt(pos);
        }
        return level;
    }

    // A player standing at (0.5, 0, 0.5) and looking straight along +Z.
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "Steve");
        // Yaw and pitch 0 make getLookAngle (0, 0, 1), and y 0 is the top face of the stone at y
        // -1.
        player.moveTo(0.5D, 0.0D, 0.5D, 0.0F, 0.0F);
        return player;
    }

    public static InteractionResult use(Level level, Player player, Item item) {
        // A new one-item stack replaces whatever was held, so every call starts from the same
        // hand; only the use result is returned.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return item.use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip context is null, so this works only for items whose hover text does not need
        // one.
        stack.getItem().appendHoverText(stack, null, lines, TooltipFlag.NORMAL);
        return lines;
    }

    public static int chaosTicks(ServerLevel level, ServerPlayer player) {
        MobEffectInstance chaos = PlatformHooks.getChaosEffect(level, player);
        return chaos == null ? 0 : chaos.getDuration();
    }

    // One client frame: each render stage posted on the game bus, seen from the local player's eyes.
    public static void renderFrame(Player player) {
        // Client listeners such as the target preview read the local player from
        // Minecraft.getInstance(), so it is set before any stage is posted.
        Minecraft.getInstance().player = player;
        // 1.62 is a standing player's eye height: feet at y 0 put the camera at y 1.62.
        Camera camera = new Camera(player.position().add(0.0D, 1.62D, 0.0D));
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, camera, new PoseStack()));
        }
    }

    private static String name(Item item) {
        ResourceLocation id = Registry.of(Registries.ITEM).getKey(item);
        // The id becomes the item.<namespace>.<path> key, e.g. minecraft:ender_pearl gives
        // item.minecraft.ender_pearl, looked up in the language file.
        return Component.translatable("item." + id.namespace() + "." + id.path()).getString();
    }
}
