// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	/** Closes the screen on the player's client too. */
	@Override
	public void m_6915_() {
		Player client = Minecraft.m_91087_().clientTwin(this);
		if (client != null)
			client.doCloseContainer();
		Minecraft.m_91087_().m_91152_(null);
		doCloseContainer();
	}
}
