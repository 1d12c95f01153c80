/*
 * Command handler that sets the world-wide requirereload flag from the boolean argument
 * SetRealisticReload and syncs it. MusketItemEntitySwingsItemProcedure reads this flag to choose
 * between the staged reload and the immediate stack swap.
 */
package dev.zalberex.hpw.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class RealisticReloadConditionProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		HpwModVariables.MapVariables.get(world).requirereload = BoolArgumentType.getBool(arguments, "SetRealisticReload");
		// syncData is called after the assignment, so the value it sends out is the new one.
		HpwModVariables.MapVariables.get(world).syncData(world);
	}
}
