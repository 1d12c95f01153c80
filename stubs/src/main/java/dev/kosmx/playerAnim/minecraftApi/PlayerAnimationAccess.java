// Stand-in for the playerAnimator library (Minecraft 1.18.2): a plain replacement, only what its users call.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
	public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
		return (PlayerAssociatedAnimationData) player.animationData;
	}

	/** Each registered factory puts its layer in the new player's data. */
	public static Object createData(AbstractClientPlayer player) {
		PlayerAssociatedAnimationData data = new PlayerAssociatedAnimationData();
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.forEach((id, factory) -> data.layers.put(id, factory.apply(player)));
		return data;
	}

	public static class PlayerAssociatedAnimationData {
		final Map<ResourceLocation, IAnimation> layers = new HashMap<>();

		public Map<ResourceLocation, IAnimation> layers() {
			return layers;
		}

		public IAnimation get(ResourceLocation id) {
			return layers.get(id);
		}
	}
}
