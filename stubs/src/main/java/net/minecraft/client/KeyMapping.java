// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final String name;
	private final InputConstants.Key key;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = new InputConstants.Key(keyCode);
	}

	public String m_90860_() {
		return name;
	}

	/** Forge: the key this mapping is bound to. */
	public InputConstants.Key getKey() {
		return key;
	}
}
