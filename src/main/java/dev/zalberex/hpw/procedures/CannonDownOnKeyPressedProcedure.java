/*
 * Handles a press of the cannon's down key for an entity by reading its player-variables
 * capability, then setting or clearing CannonDown and syncing after each write.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.world.entity.Entity;

/**
 * The down-key flag is only raised while wielding. When the player is not wielding, a leftover true
 * flag is cleared.
 */
public class CannonDownOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without the capability, this check reads a fresh PlayerVariables instead, and the
		// ifPresent writes below do nothing.
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).WieldingCannon)) {
			boolean _setval = true;
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CannonDown = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// Checked first so that nothing is written or synced when the flag is already false.
			if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).CannonDown)) {
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CannonDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
