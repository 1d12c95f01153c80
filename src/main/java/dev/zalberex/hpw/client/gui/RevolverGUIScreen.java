/*
 * Client screen for RevolverGUIMenu. It draws a single textured panel with a "Revolver" title and
 * has no buttons.
 */
package dev.zalberex.hpw.client.gui;

import dev.zalberex.hpw.world.inventory.RevolverGUIMenu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class RevolverGUIScreen extends AbstractContainerScreen<RevolverGUIMenu> {
	public RevolverGUIScreen(RevolverGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// These two sizes also serve as the texture dimensions in m_7286_, so the whole image is
		// stretched over exactly this area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("hpw:textures/screens/revolver_gui.png");

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157456_(0, texture);
		// Drawn at f_97735_ and f_97736_ from texture origin 0,0.
		m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(poseStack, "Revolver", 6, 7, -12829636);
	}
}
