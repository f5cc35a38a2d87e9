// Create stand-in.
package com.simibubi.create.content.contraptions.actors.harvester;

/**
 * Empty here; Create's class holds the harvester's movement and crop-cutting logic.
 */
public class HarvesterMovementBehaviour {
}
