// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean is(TagKey<Block> tag) {
        return getBlock.tags().contains(tag.location());
    }

    public Set<Property<?>> getProperties() {
        return values.keySet();
    }

    /**
     * Adds a missing property here; Minecraft throws for properties the block lacks.
     */
    public BlockState setValue(Property<?> property, Object value) {
        var newValues = new HashMap<>(values);
        newValues.put(property, value);
        return new BlockState(getBlock, newValues);
    }
}
