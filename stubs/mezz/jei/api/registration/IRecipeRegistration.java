// Stand-in for JEI's IRecipeRegistration: handed to plugins by JEI; keeps the info pages of each item.
package mezz.jei.api.registration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class IRecipeRegistration {
    public final Map<Item, List<Component>> infoPages = new LinkedHashMap<>();

    public void addItemStackInfo(List<ItemStack> stacks, Component... pages) {
        stacks.forEach(stack -> this.infoPages.put(stack.getItem(), List.of(pages)));
    }
}
