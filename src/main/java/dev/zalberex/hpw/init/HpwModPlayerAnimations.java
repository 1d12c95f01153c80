/*
 * At client setup, registers a factory with the player animation library under
 * hpw:player_animation with the number 42. The factory gives each client player an empty
 * ModifierLayer.
 */
package dev.zalberex.hpw.init;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Gives every client player the hpw:player_animation layer that the procedures play their
 * animations on.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModPlayerAnimations {
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// Runs in FMLClientSetupEvent on the client-only subscriber, so it never runs on a
		// dedicated server.
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("hpw", "player_animation"), 42, HpwModPlayerAnimations::registerPlayerAnimation);
	}

	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		// Each player gets a new, empty layer, so whatever is set on one player's layer does not
		// reach another's.
		return new ModifierLayer<>();
	}
}
