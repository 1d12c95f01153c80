/*
 * Returns whether the entity's WieldingCannon flag is set, giving false for a null entity and
 * taking a fresh PlayerVariables' value when the capability is absent.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.world.entity.Entity;

public class WieldingcannontextdisplayconditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HpwModVariables.PlayerVariables())).WieldingCannon == true;
	}
}
