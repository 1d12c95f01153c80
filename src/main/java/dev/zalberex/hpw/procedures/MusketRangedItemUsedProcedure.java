/*
 * Runs after the musket's ranged use. The main hand becomes a single MUSKET_ITEM, ramroduses in
 * the player capability is reset to 0, and three particle bursts appear 1.5 above the given
 * position. MusketItemEntitySwingsItemProcedure turns MUSKET_ITEM back into MUSKET, so the two
 * procedures swap the held item between these two forms.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;

public class MusketRangedItemUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The main hand is replaced without checking what it held, so any tag on the previous
		// stack is dropped.
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack((ItemLike) HpwModItems.MUSKET_ITEM.get());
			_setstack.m_41764_(1);
			_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
		{
			// Resetting to 0 makes RamRodUSeProcedure count up from zero again for the next load.
			final double _value = 0;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ramroduses = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		// Each burst is spawned only when the world is a ServerLevel. Counts are random in 7 to
		// 20, 15 to 45 and 7 to 15, and each burst draws its own speed between 0.003 and 0.07 from
		// a new Random.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123778_, x, (y + 1.5), z, Mth.m_14072_(new Random(), 7, 20), 0.4, 0.35, 0.4,
					Mth.m_14064_(new Random(), 0.003, 0.07));
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123790_, x, (y + 1.5), z, Mth.m_14072_(new Random(), 15, 45), 0.5, 0.5, 0.5,
					Mth.m_14064_(new Random(), 0.003, 0.07));
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_175834_, x, (y + 1.5), z, Mth.m_14072_(new Random(), 7, 15), 0.35, 0.35, 0.35,
					Mth.m_14064_(new Random(), 0.003, 0.07));
	}
}
