package belnotix.cobblecreate.berryharvester.mixin;

import com.simibubi.create.content.contraptions.actors.harvester.HarvesterMovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.infrastructure.config.AllConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Two injections into Create's harvester: one keeps replanted berry blocks at age 3, the other
 * adds a berry drop at each visited position.
 */
@Mixin(HarvesterMovementBehaviour.class)
public abstract class HarvesterMovementBehaviourMixin {

    private static final TagKey<Block> COBBLEMON_BERRIES =
        TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("cobblemon", "berries"));

    /**
     * In cutCrop, for Cobblemon berries when the Create "harvesterReplants"
     * config is enabled, return the berry block with its age property set to 3
     * instead of letting Create cut it.
     */
    @Inject(method = "cutCrop", at = @At("HEAD"), cancellable = true)
    private void berryharvester$adjustCobblemonBerries(
        Level world,
        BlockPos pos,
        BlockState state,
        CallbackInfoReturnable<BlockState> cir
    ) {
        // If harvester replanting is disabled, let Create's own logic handle it.
        if (!AllConfigs.server().kinetics.harvesterReplants.get()) {
            return;
        }

        // We only care about Cobblemon berries
        if (!state.is(COBBLEMON_BERRIES)) {
            return;
        }

        // Find an integer property by *name* (the same name as AGE_1) instead
        // of by identity.
        IntegerProperty ageProperty = null;
        // Blocks declare their own property instances, and one with a different range is not equal
        // to AGE_1, so the match goes by name only.
        for (Property<?> property : state.getProperties()) {
            if (property instanceof IntegerProperty integerProperty
                && property.getName().equals(BlockStateProperties.AGE_1.getName())) {
                ageProperty = integerProperty;
                break;
            }
        }

        // With no matching property nothing is set, and Create's cutCrop runs unchanged.
        if (ageProperty != null) {
            // setValue accepts 3 only if it lies within this property's allowed range.
            BlockState newState = state.setValue(ageProperty, 3);
            cir.setReturnValue(newState);
            // Cancelling skips Create's own cut, and the returned state is used instead.
            cir.cancel();
        }
    }

    /**
     * After Create finishes processing movement for a position, add a berry
     * drop for Cobblemon berries, respecting the moveItemsToStorage config.
     */
    @Inject(method = "visitNewPosition", at = @At("TAIL"))
    private void berryharvester$guaranteeCobblemonBerryDrop(
        MovementContext context,
        BlockPos pos,
        CallbackInfo ci
    ) {
        var world = context.world;
        // Drops are spawned only on the server, so the client never adds a second copy.
        if (world == null || world.isClientSide)
            return;

        // This is the state after Create's processing, so the drop is added whenever a berry block
        // is still present, whatever its age.
        var state = world.getBlockState(pos);
        if (!state.is(COBBLEMON_BERRIES))
            return;

        // Map berry block -> berry item via registry IDs
        var blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (blockId == null)
            return;

        // Berry item is the item registered under the same id as the block
        Item berryItem = BuiltInRegistries.ITEM.get(blockId);

        // An id with no matching item yields the registry default, air, whose stack is empty.
        if (berryItem == null || berryItem.getDefaultInstance().isEmpty())
            return;

        // Drop between 2 and 7 berries
        int count = 2 + world.random.nextInt(6);
        if (count <= 0)
            return;

        ItemStack stack = new ItemStack(berryItem, count);

        // Mirror Create's behaviour when moveItemsToStorage is enabled
        this.berryharvester$dropItemLikeCreate(context, stack);
    }

    /**
     * Inserts the stack into the contraption's storage when moveItemsToStorage
     * is enabled, and drops whatever remains as an item entity.
     */
    private void berryharvester$dropItemLikeCreate(MovementContext context, ItemStack stack) {
        boolean moveItems = AllConfigs.server().kinetics.moveItemsToStorage.get();
        if (moveItems) {
            IItemHandler storage = context.contraption.getStorage().getAllItems();
            // Whatever does not fit comes back as the remainder; nothing is simulated.
            stack = ItemHandlerHelper.insertItem(storage, stack, false);
        }

        if (stack.isEmpty())
            return;

        Vec3 vec = context.position;
        if (vec == null)
            return;

        ItemEntity itemEntity = new ItemEntity(context.world, vec.x, vec.y, vec.z, stack);
        // For example, motion (0.1, 0, 0) and a random factor of 0.2 give (0.02, 0.1, 0).
        itemEntity.setDeltaMovement(
            context.motion.add(0, 0.5, 0).scale(context.world.random.nextFloat() * 0.3f)
        );
        context.world.addFreshEntity(itemEntity);
    }
}
