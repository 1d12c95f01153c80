/*
 * Registers /forcereloading <forcecooldown> for sources that pass m_6761_(4). It passes the level
 * and the whole command context to ForceReloadingConditionProcedure.
 */
package dev.zalberex.hpw.command;

import dev.zalberex.hpw.procedures.ForceReloadingConditionProcedure;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ForcereloadingCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("forcereloading").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("forcecooldown", BoolArgumentType.bool()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					ForceReloadingConditionProcedure.execute(world, arguments);
					// Always returns 0, whatever the procedure did.
					return 0;
				})));
	}
}
