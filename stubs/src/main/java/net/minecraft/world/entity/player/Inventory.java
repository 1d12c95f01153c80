// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 slots (0 to 8 the hotbar) and the off hand. */
public class Inventory implements Container {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public ItemStack offhand = ItemStack.f_41583_;
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	@Override
	public int m_6643_() {
		return f_35974_.size();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return f_35974_.get(slot);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		f_35974_.set(slot, stack);
	}

	/** Merges into stacks of the same item first, then fills empty slots; false if some is left. */
	public boolean m_36054_(ItemStack stack) {
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			ItemStack here = f_35974_.get(i);
			if (!here.m_41619_() && here.sameItemAndTag(stack)) {
				int moved = Math.min(stack.m_41613_(), 64 - here.m_41613_());
				here.m_41764_(here.m_41613_() + moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		return stack.m_41619_();
	}

	public boolean m_36063_(ItemStack stack) {
		for (ItemStack here : f_35974_)
			if (!here.m_41619_() && here.m_41720_() == stack.m_41720_())
				return true;
		return !offhand.m_41619_() && offhand.m_41720_() == stack.m_41720_();
	}

	/** Takes up to max matching items from the inventory, then from the crafting grid; returns how many. */
	public int m_36022_(Predicate<ItemStack> matches, int max, Container craftSlots) {
		int taken = 0;
		List<ItemStack> stacks = new ArrayList<>(f_35974_);
		stacks.add(offhand);
		for (int i = 0; i < craftSlots.m_6643_(); i++)
			stacks.add(craftSlots.m_8020_(i));
		for (ItemStack stack : stacks) {
			if (stack.m_41619_() || !matches.test(stack))
				continue;
			int n = max < 0 ? stack.m_41613_() : Math.min(max - taken, stack.m_41613_());
			stack.m_41774_(n);
			taken += n;
			if (max >= 0 && taken >= max)
				break;
		}
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).m_41619_())
				f_35974_.set(i, ItemStack.f_41583_);
		return taken;
	}
}
