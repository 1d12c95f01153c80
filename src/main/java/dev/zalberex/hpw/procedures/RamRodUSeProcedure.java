/*
 * Counts one ramrod use in the player capability and plays a snare sound whose pitch is derived
 * from the updated count.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RamRodUSeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The new count is the stored ramroduses plus one. When the capability is absent, a
			// fresh PlayerVariables is read instead and the write below is skipped, so nothing is
			// kept.
			final double _value = (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses
					+ 1;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ramroduses = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		// The pitch is 0 - (ramroduses + 1), read after the increment. For example, a count going
		// from 2 to 3 gives a pitch of -4. m_5776_ chooses which of the two sound calls is used;
		// both use the PLAYERS source at volume 1.
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.snare")),
						SoundSource.PLAYERS, 1, (float) (0
								- ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses + 1)));
			else
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.snare")), SoundSource.PLAYERS,
						1,
						(float) (0 - ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses
								+ 1)),
						false);
		}
	}
}
