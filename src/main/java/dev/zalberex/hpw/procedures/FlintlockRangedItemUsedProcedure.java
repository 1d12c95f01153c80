/*
 * Handles firing the flintlock. On a ServerLevel it emits ParticleTypes.f_123796_ with count 15,
 * spread 0.1 and speed 0.3 at 1.3 above the given y. Depending on the world's requirereload flag,
 * it then either takes one f_42749_ from the player's inventory or turns a held FLINTLOCK into
 * FLINTLOCK_PISTOL.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class FlintlockRangedItemUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, x, (y + 1.3), z, 15, 0.1, 0.1, 0.1, 0.3);
		// Without required reloading, each shot costs one f_42749_ from the inventory, and the gun
		// in hand is left as it is.
		if (!HpwModVariables.MapVariables.get(world).requirereload) {
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42749_).m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
		}
		if (HpwModVariables.MapVariables.get(world).requirereload) {
			// The main hand is checked first, so when both hands hold a FLINTLOCK only the
			// main-hand one is swapped. The new FLINTLOCK_PISTOL stack starts with no tags.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.FLINTLOCK.get()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == HpwModItems.FLINTLOCK.get()) {
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
