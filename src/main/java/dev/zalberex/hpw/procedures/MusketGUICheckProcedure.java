/*
 * Keeps the musket GUI slots, the player capability and the held stack's tag in step each time it
 * runs. If the four slots do not hold the expected load, the ramrod count is reset to 0. Pending
 * slot0 to slot3 flags in the capability each put one item back into the matching slot, and each
 * flag is then cleared. Next, every slot's contents are mirrored into one tag flag, and ramroduses
 * is copied to the tag. This order means refills made in the same call already count as loaded.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

/**
 * Keeps the musket GUI and the main-hand weapon in step. It refills slots from pending capability
 * flags, copies slot contents and the ramrod count into the weapon's tags, and acts on the player
 * when reloading is off.
 */
public class MusketGUICheckProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Any slot that is missing its item or holds the wrong one sends the count back to 0. For
		// example, taking the bullet out of slot 2 forces ramming to start over. The check runs
		// before the refills below, so a load completed by a refill in this call still loses its
		// count.
		if (!((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)
				.m_41720_() == Items.f_42403_
				&& (entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42403_
				&& (entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() == HpwModItems.REVOLVER_BULLET.get()
				&& (entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_)) {
			{
				double _setval = 0;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ramroduses = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Each pending flag puts a fresh single item into its slot, replacing whatever was there.
		// Nothing happens to the slot when the open menu does not expose a slot Map, but the flag
		// is cleared either way.
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot0)) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(Items.f_42403_);
				_setstack.m_41764_(1);
				((Slot) _slots.get(0)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				// Clearing the flag straight after the refill makes each request insert its item
				// only once.
				boolean _setval = (false);
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1)) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(Items.f_42403_);
				_setstack.m_41764_(1);
				((Slot) _slots.get(1)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				boolean _setval = (false);
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2)) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// slot2 is set by the fire check when the musket is swapped, so a parked bullet
				// comes back here.
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_BULLET.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(2)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				boolean _setval = (false);
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot3)) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(Items.f_42516_);
				_setstack.m_41764_(1);
				((Slot) _slots.get(3)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			{
				boolean _setval = (false);
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Slot 0 maps to gunpowderchamber, slot 1 to gunpowderbarrel, slot 2 to ammo and slot 3 to
		// paperbarrel. These are the flags the fire check reads. Each flag is written true or
		// false on every call, so emptying a slot unloads that part.
		if (((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42403_)) {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber", true);
		} else {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber", false);
		}
		if ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42403_) {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel", true);
		} else {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel", false);
		}
		if ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() == HpwModItems.REVOLVER_BULLET
				.get()) {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo", true);
		} else {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo", false);
		}
		if ((entity instanceof Player _p && _p.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_) {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel", true);
		} else {
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel", false);
		}
		// The ramrod count lives in the capability; the fire check reads it from the weapon's tag.
		(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ramroduses",
				(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses);
		// Only when the map-wide requirereload flag is off is the player's m_6915_ called, after
		// all the syncing above.
		if (!(HpwModVariables.MapVariables.get(world).requirereload)) {
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
