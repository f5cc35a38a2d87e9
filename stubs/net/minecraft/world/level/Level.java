// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level extends HashMap<BlockPos, BlockState> {
    public boolean isClientSide;
    public final Random random = new Random();
    public final ArrayList<ItemEntity> entities = new ArrayList<>();

    /**
     * Unset positions give null here; Minecraft returns an air state.
     */
    public BlockState getBlockState(BlockPos pos) {
        return get(pos);
    }

    public void addFreshEntity(ItemEntity entity) {
        entities.add(entity);
    }
}
