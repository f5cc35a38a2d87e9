// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record Block(Set<ResourceLocation> tags) {
}
