/*
 * Runs once per tick while the revolver screen is open and turns one-shot requests into slot
 * contents. A world-wide reload setting decides whether the player's open container is closed
 * first. Each of five per-player flags (slot0 to slot4) asks for one item to be placed in the
 * matching menu slot. Indices 1 to 4 get one revolver bullet and index 0 gets one vanilla item.
 * After each placement the flag is cleared and synced, so every request is handled only once.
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
import net.minecraft.world.level.LevelAccessor;

public class RevolverGUIWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The world-level requirereload flag is checked on every tick. While it is false, the
		// player's container is closed straight away, yet the slot handling below still runs in
		// this same call.
		if ((HpwModVariables.MapVariables.get(world).requirereload) == false && entity instanceof Player _player) {
			_player.m_6915_();
		}
		// If the entity has no player-variables capability, the read falls back to a freshly built
		// PlayerVariables, so the flag takes that object's default value.
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1) {
			// Slots are reached only when the open menu is a Supplier whose result is a Map. The
			// Map is keyed by slot index, so key 1 here means menu slot 1; any other menu type
			// skips the placement.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(1)).m_5852_(_setstack);
				// Broadcasts the menu's changed contents so the client sees the new stack in the
				// slot.
				_player.f_36096_.m_38946_();
			}
			{
				// The flag is cleared even when the menu check above failed, so a request made
				// while another menu is open is dropped rather than retried. The update goes
				// through ifPresent, so nothing is cleared or synced for an entity without the
				// capability.
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(2)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot3) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(3)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot4) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(4)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Index 0 is handled last and gets a vanilla item instead of a bullet. Otherwise it
		// follows the same place, broadcast, then clear order as indices 1 to 4.
		if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot0) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(Items.f_42403_);
				_setstack.m_41764_(1);
				((Slot) _slots.get(0)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				final boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
