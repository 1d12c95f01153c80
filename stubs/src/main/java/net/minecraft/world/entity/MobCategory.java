// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
