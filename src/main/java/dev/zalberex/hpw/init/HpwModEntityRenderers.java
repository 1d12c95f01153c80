/*
 * Registers a renderer for each of four entity types on the client-side mod event bus. The
 * FLINTLOCK, REVOLVER and MUSKET entities share the stock ThrownItemRenderer, while CANNON gets
 * its own CannonRenderer.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.client.renderer.CannonRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each entity type is fetched with get() at event time, so the HpwModEntities registry
		// must already be filled when this event fires.
		event.registerEntityRenderer(HpwModEntities.FLINTLOCK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HpwModEntities.REVOLVER.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HpwModEntities.MUSKET.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HpwModEntities.CANNON.get(), CannonRenderer::new);
	}
}
