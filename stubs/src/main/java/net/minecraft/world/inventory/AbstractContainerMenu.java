// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;
	/** Set by the game to send this menu's contents to the client's copy. */
	public Runnable remoteSync;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public abstract boolean m_6875_(Player player);

	public ItemStack m_142621_() {
		return carried;
	}

	public void m_142503_(ItemStack stack) {
		carried = stack;
	}

	public void m_38946_() {
		if (remoteSync != null)
			remoteSync.run();
	}

	/** What the cursor held goes back into the inventory. */
	public void m_6877_(Player player) {
		if (!carried.m_41619_())
			player.m_150109_().m_36054_(carried);
		carried = ItemStack.f_41583_;
	}

	/**
	 * A click on a slot with the cursor: button 0 picks up or puts down the whole stack (or swaps
	 * it), button 1 picks up half or puts down one.
	 */
	public void clicked(int index, int button, Player player) {
		Slot slot = f_38839_.get(index);
		ItemStack inSlot = slot.m_7993_();
		if (carried.m_41619_()) {
			if (inSlot.m_41619_())
				return;
			int take = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
			ItemStack picked = inSlot.m_41777_();
			picked.m_41764_(take);
			ItemStack left = inSlot.m_41777_();
			left.m_41764_(inSlot.m_41613_() - take);
			slot.m_5852_(left.m_41613_() > 0 ? left : ItemStack.f_41583_);
			carried = picked;
		} else if (inSlot.m_41619_() || inSlot.sameItemAndTag(carried)) {
			if (!slot.m_5857_(carried))
				return;
			int put = Math.min(button == 0 ? carried.m_41613_() : 1, 64 - inSlot.m_41613_());
			ItemStack placed = carried.m_41777_();
			placed.m_41764_(inSlot.m_41613_() + put);
			slot.m_5852_(placed);
			carried.m_41774_(put);
			if (carried.m_41619_())
				carried = ItemStack.f_41583_;
		} else if (slot.m_5857_(carried)) {
			slot.m_5852_(carried);
			carried = inSlot;
		}
	}
}
