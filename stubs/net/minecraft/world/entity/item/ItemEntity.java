// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
    /**
     * Discarded here; Minecraft sets the velocity.
     */
    public void setDeltaMovement(Vec3 motion) {
    }
}
