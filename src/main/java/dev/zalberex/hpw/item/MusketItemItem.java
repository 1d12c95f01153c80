/*
 * Item whose right-click opens the musket menu and whose swing runs
 * MusketItemEntitySwingsItemProcedure. On the server, NetworkHooks.openGui builds MusketGUIMenu
 * from a local buffer with the player's block position and a hand byte. The lambda writes the same
 * pair into the packet the client uses to build its MusketGUIMenu, which MusketGUIScreen then
 * reads x, y, z from.
 */
package dev.zalberex.hpw.item;

import dev.zalberex.hpw.init.HpwModTabs;
import dev.zalberex.hpw.procedures.MusketItemEntitySwingsItemProcedure;
import dev.zalberex.hpw.world.inventory.MusketGUIMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class MusketItemItem extends Item {
	public MusketItemItem() {
		super(new Item.Properties().m_41491_(HpwModTabs.TAB_MUSKETEERS));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base result is returned as is, whether or not a menu opens.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Only the server opens the menu; a client-side call does nothing more.
		if (entity instanceof ServerPlayer serverPlayer) {
			// The server buffer and the client packet must keep the same layout, position then
			// hand byte, because one MusketGUIMenu constructor reads both.
			NetworkHooks.openGui(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("Musket");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					// The doubles are floored into a BlockPos, so y 64.9 becomes 64.
					packetBuffer.m_130064_(new BlockPos(x, y, z));
					// 0 for MAIN_HAND, 1 for the other hand.
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return new MusketGUIMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				buf.m_130064_(new BlockPos(x, y, z));
				buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
			});
		}
		return ar;
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		boolean retval = super.onEntitySwing(itemstack, entity);
		// Called on each swing with the entity's level and position. The base result is kept.
		MusketItemEntitySwingsItemProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return retval;
	}
}
