/*
 * Adapts the vanilla Item API into two simpler hooks for subclasses. use and appendHoverText are
 * final, so a subclass supplies only a boolean result for a use and writes tooltip lines through a
 * Consumer instead of the raw list.
 */
package com.cyvebex.rodofdiscord.platform;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public abstract class PlatformItem extends Item {
    protected PlatformItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public final InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Both branches return the same stack, so the result only signals success or failure and
        // never swaps the held item.
        return this.useItem(level, player, hand, stack)
                ? InteractionResultHolder.success(stack)
                : InteractionResultHolder.fail(stack);
    }

    @Override
    public final void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip,
                                      TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Runs after the parent so the subclass's lines follow any base lines, and tooltip::add
        // appends to the same list.
        this.appendPlatformHoverText(stack, tooltip::add, flag);
    }

    protected abstract boolean useItem(Level level, Player player, InteractionHand hand, ItemStack stack);

    protected abstract void appendPlatformHoverText(ItemStack stack, Consumer<Component> tooltip, TooltipFlag flag);
}
