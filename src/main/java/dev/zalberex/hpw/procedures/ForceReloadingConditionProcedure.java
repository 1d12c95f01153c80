/*
 * Sets the world's ForceLoad flag from the boolean command argument named forcecooldown, then
 * syncs the world data after the assignment so the new value is shared.
 */
package dev.zalberex.hpw.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class ForceReloadingConditionProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		HpwModVariables.MapVariables.get(world).ForceLoad = BoolArgumentType.getBool(arguments, "forcecooldown");
		HpwModVariables.MapVariables.get(world).syncData(world);
	}
}
