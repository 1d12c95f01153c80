/*
 * Renders CannonEntity using Modelcannonentity baked from its LAYER_LOCATION, a 0.5 shadow radius,
 * and one texture shared by every cannon.
 */
package dev.zalberex.hpw.client.renderer;

import dev.zalberex.hpw.client.model.Modelcannonentity;
import dev.zalberex.hpw.entity.CannonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CannonRenderer extends MobRenderer<CannonEntity, Modelcannonentity<CannonEntity>> {
	public CannonRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcannonentity<>(context.m_174023_(Modelcannonentity.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CannonEntity entity) {
		// A new ResourceLocation is built on each call, but it always names the same texture.
		return new ResourceLocation("hpw:textures/entities/cannon.png");
	}
}
