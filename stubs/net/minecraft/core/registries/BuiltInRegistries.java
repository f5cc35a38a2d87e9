// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    public static class Registry<T> extends HashMap<ResourceLocation, T> {
        /**
         * Unknown values give null here; Minecraft gives the default key.
         */
        public ResourceLocation getKey(T value) {
            return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null);
        }
    }
}
