// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

/** Poses the model from the entity's head against its body, then draws it. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M f_115290_;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, VertexConsumer consumer, int packedLight) {
		float netHeadYaw = entity.m_6080_() - entity.f_20883_;
		f_115290_.m_6973_(entity, 0, 0, 0, netHeadYaw, entity.m_146909_());
		consumer.part("texture " + m_5478_(entity), 0, 0, 0);
		f_115290_.m_7695_(poseStack, consumer, packedLight, 0, 1, 1, 1, 1);
	}
}
