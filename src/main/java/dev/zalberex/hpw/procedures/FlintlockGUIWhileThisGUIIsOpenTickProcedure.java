/*
 * Runs on each tick while the flintlock menu is open. It first puts loading items back into the
 * menu from three per-player capability flags, then writes the menu's contents onto the held item
 * as boolean tags. Each restore places one item in a fixed slot, refreshes the menu and clears its
 * flag, so it happens once each time a flag is set. Restoring comes before mirroring, so the tags
 * written in the same tick already reflect the restored items.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FlintlockGUIWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Saved loading flags are put back into the menu slots once, then cleared
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot0) {
			// The slot0 flag fills menu slot 1 with one f_42403_, the item the GunPowder check
			// below looks for. If the entity is not a player, or its menu does not supply a Map,
			// nothing is placed but the flag is still cleared.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _slotMap) {
					ItemStack _setstack = new ItemStack(Items.f_42403_);
					_setstack.m_41764_(1);
					((Slot) _slotMap.get(1)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			{
				// Clearing the flag stops the slot from being refilled on every later tick, which
				// would overwrite whatever the player moves in or out.
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1) {
			// The slot1 flag fills menu slot 2 with one f_42516_, matching the Paper check below.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _slotMap) {
					ItemStack _setstack = new ItemStack(Items.f_42516_);
					_setstack.m_41764_(1);
					((Slot) _slotMap.get(2)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			{
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2) {
			// The slot2 flag fills menu slot 0 with one f_42749_, matching the Ammo check below.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _slotMap) {
					ItemStack _setstack = new ItemStack(Items.f_42749_);
					_setstack.m_41764_(1);
					((Slot) _slotMap.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			{
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Mirror the menu slot contents onto the held item's tag
		if ((entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slt ? (((Slot) _slt.get(0)).m_7993_()) : ItemStack.f_41583_)
				.m_41720_() == Items.f_42749_) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", (true));
		} else {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", (false));
		}
		// As with Ammo, GunPowder is true only while menu slot 1 holds f_42403_, so the tag
		// follows the slot on every tick. If the menu supplies no slot map, the check compares the
		// empty stack, fails, and writes false.
		if ((entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slt ? (((Slot) _slt.get(1)).m_7993_()) : ItemStack.f_41583_)
				.m_41720_() == Items.f_42403_) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", (true));
		} else {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", (false));
		}
		// Paper follows menu slot 2 and f_42516_ in the same way.
		if ((entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slt ? (((Slot) _slt.get(2)).m_7993_()) : ItemStack.f_41583_)
				.m_41720_() == Items.f_42516_) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", (true));
		} else {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", (false));
		}
	}
}
