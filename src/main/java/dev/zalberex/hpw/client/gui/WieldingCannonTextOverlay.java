/*
 * Client-only overlay handler. For the ALL element it draws "Wielding cannon" above the screen
 * centre whenever WieldingcannontextdisplayconditionProcedure returns true for the local player.
 */
package dev.zalberex.hpw.client.gui;

import dev.zalberex.hpw.procedures.WieldingcannontextdisplayconditionProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class WieldingCannonTextOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Filtering on ALL draws the text once per frame rather than once per element type.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (WieldingcannontextdisplayconditionProcedure.execute(entity)) {
				// With w 480 and h 270 the text starts at 201,85, which is 39 left of and 50 above
				// the centre.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Wielding cannon", posX + -39, posY + -50, -1);
			}
		}
	}
}
