// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client.particle;

import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;

/** The textures a particle's assets/<namespace>/particles/<name>.json lists. */
public record SpriteSet(List<ResourceLocation> textures) {
	public ResourceLocation get(Random random) {
		return textures.isEmpty() ? null : textures.get(random.nextInt(textures.size()));
	}
}
