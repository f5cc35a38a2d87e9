// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }
}
