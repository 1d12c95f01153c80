/*
 * Registers the cannon entity model's layer on the client mod bus. It pairs
 * Modelcannonentity.LAYER_LOCATION with createBodyLayer, so a renderer can later bake that model
 * layer by its location.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.client.model.Modelcannonentity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelcannonentity.LAYER_LOCATION, Modelcannonentity::createBodyLayer);
	}
}
