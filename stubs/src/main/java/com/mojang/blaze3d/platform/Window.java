// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package com.mojang.blaze3d.platform;

public class Window {
	public int m_85445_() {
		return 427;
	}

	public int m_85446_() {
		return 240;
	}
}
