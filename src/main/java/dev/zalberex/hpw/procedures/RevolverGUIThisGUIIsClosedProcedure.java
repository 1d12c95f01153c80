/*
 * Writes the contents of the revolver screen back into the revolver's tag when that screen closes.
 * The slots come from the player's open menu, which must be a Supplier whose result is a Map from
 * slot index to Slot. Slot 0 decides the shotsfired value, and slots 1 to 4 set the Chamber1 to
 * Chamber4 flags. The main-hand stack is updated when it holds REVOLVER_ITEM; otherwise the
 * off-hand stack is checked and, on a match, updated the same way.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RevolverGUIThisGUIIsClosedProcedure {
	/**
	 * The map is expected to hold a Slot under each key from 0 to 4, since every lookup is cast
	 * straight to Slot.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This checks REVOLVER_ITEM, a different registry entry from the REVOLVER stack that the
		// cock procedure puts in hand. A main-hand match wins, so the off hand is only looked at
		// when the main hand holds something else.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.REVOLVER_ITEM.get()) {
			// Slot 0 and the count together pick the case. With Items.f_42403_ in slot 0 and
			// shotsfired at 4 or more, the count drops to 0. With any other stack there, including
			// an empty one, it becomes 5. With the item present but the count below 4, say 2, it
			// stays 2. A non-player entity, or a menu that is not a Supplier of a Map, reads as
			// the empty stack and lands in the 5 case. Nothing here removes the item from slot 0.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == Items.f_42403_
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("shotsfired") >= 4) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("shotsfired", 0);
			} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != Items.f_42403_) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("shotsfired", 5);
			}
			// Slots 1 to 4 map in order to Chamber1 to Chamber4. Each flag is true only when its
			// slot holds REVOLVER_BULLET, so any other item or an empty slot clears it. The slot
			// stacks themselves are not touched.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber1", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber1", false);
			}
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(2)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber2", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber2", false);
			}
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(3)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber3", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber3", false);
			}
			// After this flag, all four chamber keys have been rewritten from the current slots,
			// so earlier chamber values in the tag never survive a close.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(4)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber4", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber4", false);
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == HpwModItems.REVOLVER_ITEM.get()) {
			// The off-hand path sets shotsfired the same way as the main-hand path.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == Items.f_42403_
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("shotsfired") >= 4) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("shotsfired", 0);
			} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != Items.f_42403_) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("shotsfired", 5);
			}
			// This is the same slot-to-chamber mapping as the main-hand path, but every read and
			// write targets the off-hand stack.
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(1)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber1", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber1", false);
			}
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(2)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber2", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber2", false);
			}
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(3)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber3", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber3", false);
			}
			if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(4)).m_7993_() : ItemStack.f_41583_)
					.m_41720_() == HpwModItems.REVOLVER_BULLET.get()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber4", true);
			} else {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("Chamber4", false);
			}
		}
	}
}
