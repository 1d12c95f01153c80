// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel m_6018_();
}
