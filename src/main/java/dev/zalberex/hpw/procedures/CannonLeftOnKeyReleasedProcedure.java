package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Releasing the key always clears CannonLeft and syncs, whether or not the player is wielding.
 */
public class CannonLeftOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CannonLeft = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
