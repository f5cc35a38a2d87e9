// NeoForge stand-in.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /**
     * Tries only slot 0; NeoForge tries every slot.
     */
    public static ItemStack insertItem(IItemHandler handler, ItemStack stack, boolean simulate) {
        return handler.insertItem(0, stack, simulate);
    }
}
