// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package com.mojang.blaze3d.vertex;

/** Where a drawn model part ends up; the game keeps a line for each. */
public interface VertexConsumer {
	void part(String name, float xRot, float yRot, int cubes);
}
