// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	/** The animation data playerAnimator keeps for each client player. */
	public final Object animationData = dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess.createData(this);

	protected AbstractClientPlayer(ClientLevel level, String name) {
		super(level, name);
	}
}
