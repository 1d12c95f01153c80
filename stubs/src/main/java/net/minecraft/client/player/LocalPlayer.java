// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	/** Closes the screen, and the menu on the server as the close packet does. */
	@Override
	public void m_6915_() {
		Minecraft.m_91087_().m_91152_(null);
		doCloseContainer();
		Player server = Minecraft.m_91087_().serverTwin(this);
		if (server != null)
			server.doCloseContainer();
	}
}
