/*
 * Handles a command that copies its boolean argument into the world's sendreloadwarning map
 * variable and then syncs the map data.
 */
package dev.zalberex.hpw.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class SendAmmoWarningProcedureProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		{
			// getBool throws if the command has no argument named sendammowarning; the value is
			// stored under sendreloadwarning.
			boolean _setval = BoolArgumentType.getBool(arguments, "sendammowarning");
			HpwModVariables.MapVariables.get(world).sendreloadwarning = _setval;
			HpwModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
