/*
 * Client-only overlay handler. For the ALL element it asks
 * LoadingTextDisplayOverlayIngameProcedure about the local player and, when the answer is true,
 * draws "Loading..." near the screen centre.
 */
package dev.zalberex.hpw.client.gui;

import dev.zalberex.hpw.procedures.LoadingTextDisplayOverlayIngameProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class LoadingTextOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Checking for ALL keeps the text from being drawn again for each other overlay element
		// type.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (LoadingTextDisplayOverlayIngameProcedure.execute(entity)) {
				// The offsets are from the centre: with w 480 and h 270 the text starts at
				// 216,168.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Loading...", posX + -24, posY + 33, -1);
			}
		}
	}
}
