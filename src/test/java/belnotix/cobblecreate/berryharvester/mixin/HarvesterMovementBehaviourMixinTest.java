/*
 * Runs two injected handlers of HarvesterMovementBehaviourMixin by reflection on stubbed types.
 * The cutCrop handler must return a younger state for a block tagged cobblemon:berries. The
 * visitNewPosition handler then sees that state in the level and must leave exactly one berry item
 * entity.
 */
package belnotix.cobblecreate.berryharvester.mixin;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class HarvesterMovementBehaviourMixinTest {

    /**
     * Invokes every declared method of this name on a new anonymous subclass. A name that matches
     * nothing invokes nothing, which leaves only the assertions to catch it.
     */
    private static void handle(String name, Object... arguments) throws Exception {
        for (var method : HarvesterMovementBehaviourMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(new HarvesterMovementBehaviourMixin() {}, arguments);
            }
        }
    }

    @Test
    public void replantsAndDropsBerries() throws Exception {
        var id = ResourceLocation.fromNamespaceAndPath("cobblemon", "oran_berry");
        var block = new Block(Set.of(ResourceLocation.fromNamespaceAndPath("cobblemon", "berries")));
        var item = new Item();
        BuiltInRegistries.BLOCK.put(id, block);
        BuiltInRegistries.ITEM.put(id, item);
        var age = new IntegerProperty("age");
        var world = new Level();
        var pos = new BlockPos(0, 0, 0);

        var cir = new CallbackInfoReturnable<BlockState>("cutCrop", true);
        // Age 5 goes in and age 3 must come out; a fresh property named age works as the map key
        // because records with equal names are equal.
        handle("berryharvester$adjustCobblemonBerries", world, pos, new BlockState(block, Map.of(age, 5)), cir);
        assertEquals(3, cir.getReturnValue().values().get(age));

        world.put(pos, cir.getReturnValue());
        var context = new MovementContext();
        context.world = world;
        context.contraption = new MovementContext.Contraption(new MovementContext.Storage(
            (slot, stack, simulate) -> new ItemStack(stack.item(), 1)));
        // Position and motion share one zero vector, which is where the expected entity sits.
        context.position = context.motion = new Vec3(0, 0, 0);
        handle("berryharvester$guaranteeCobblemonBerryDrop", context, pos, new CallbackInfo("visitNewPosition", false));
        // Record equality compares the level, coordinates, item and count of the single entity.
        assertEquals(List.of(new ItemEntity(world, 0, 0, 0, new ItemStack(item, 1))), world.entities);
    }
}
