/*
 * Tells the musket GUI whether to show its button. It returns true only while the capability's
 * ramroduses is below 4 and GUI slots 0 and 1 hold Items.f_42403_, slot 2 a REVOLVER_BULLET and
 * slot 3 Items.f_42516_. If the open menu is not a Supplier of a slot Map, each slot reads as the
 * empty stack, so the result is false.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MusketGUIButtonRenderConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Counts from 0 to 3 show the button and 4 hides it, while the fire check needs at least 3
		// on the tag.
		if ((((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses) < 4
				&& ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == Items.f_42403_)
				&& ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(1)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == Items.f_42403_)
				&& ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(2)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == HpwModItems.REVOLVER_BULLET.get())
				&& ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(3)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == Items.f_42516_))) {
			return true;
		}
		return false;
	}
}
