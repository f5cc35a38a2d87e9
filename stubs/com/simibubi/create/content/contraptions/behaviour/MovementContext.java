// Create stand-in.
package com.simibubi.create.content.contraptions.behaviour;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;

public class MovementContext {
    public Level world;
    public Contraption contraption;
    public Vec3 position, motion;

    /**
     * Create's Contraption and its storage manager are separate classes, not nested records.
     */
    public record Contraption(Storage getStorage) {
    }

    public record Storage(IItemHandler getAllItems) {
    }
}
