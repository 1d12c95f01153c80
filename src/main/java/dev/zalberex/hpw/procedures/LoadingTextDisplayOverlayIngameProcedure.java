/*
 * Decides whether the loading text overlay is shown.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;
import dev.zalberex.hpw.world.inventory.MusketGUIMenu;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LoadingTextDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when canmovewithgun is false and the open menu is not a MusketGUIMenu; a
		// non-player passes the menu test, so only its flag decides.
		return (!((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).canmovewithgun)
				&& (!(entity instanceof Player _plr ? _plr.f_36096_ instanceof MusketGUIMenu : false)));
	}
}
