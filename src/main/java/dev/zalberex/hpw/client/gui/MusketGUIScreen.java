/*
 * Client screen for MusketGUIMenu. It copies the menu's x, y, z and player, draws a fixed textured
 * panel labelled "Musket", and adds one "Ram" button. MusketGUIButtonRenderConditionProcedure
 * gates both the drawing of that button and its click, and a click sends MusketGUIButtonMessage
 * with button id 0 and the stored coordinates to the server.
 */
package dev.zalberex.hpw.client.gui;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.network.MusketGUIButtonMessage;
import dev.zalberex.hpw.procedures.MusketGUIButtonRenderConditionProcedure;
import dev.zalberex.hpw.world.inventory.MusketGUIMenu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class MusketGUIScreen extends AbstractContainerScreen<MusketGUIMenu> {
	/**
	 * Copied from the menu at construction. They are used only as message payload and as the
	 * argument to the condition procedure.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_ram;

	public MusketGUIScreen(MusketGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("hpw:textures/screens/musket_gui.png");

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157456_(0, texture);
		m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(poseStack, "Musket", 6, 7, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Built after super.m_7856_() because the position is offset from f_97735_ and f_97736_ as
		// they stand at that point. For example, at 100 and 40 the button spans x 215 to 255 and y
		// 95 to 115.
		button_ram = new Button(this.f_97735_ + 115, this.f_97736_ + 55, 40, 20, new TextComponent("Ram"), e -> {
			// The check is repeated on click because hiding the button only skips its drawing.
			// Without it, a click on the invisible button would still send the message.
			if (MusketGUIButtonRenderConditionProcedure.execute(entity)) {
				HpwMod.PACKET_HANDLER.sendToServer(new MusketGUIButtonMessage(0, x, y, z));
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// When the condition is false, skipping super leaves the button unseen but still
				// registered.
				if (MusketGUIButtonRenderConditionProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		this.m_142416_(button_ram);
	}
}
