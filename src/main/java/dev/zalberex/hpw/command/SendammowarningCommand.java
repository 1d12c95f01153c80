/*
 * Registers /sendammowarning <sendammowarning> for sources that pass m_6761_(4). It hands the
 * level and the command context to SendAmmoWarningProcedureProcedure.
 */
package dev.zalberex.hpw.command;

import dev.zalberex.hpw.procedures.SendAmmoWarningProcedureProcedure;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SendammowarningCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("sendammowarning").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("sendammowarning", BoolArgumentType.bool()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					SendAmmoWarningProcedureProcedure.execute(world, arguments);
					// Returns 0 regardless of the procedure's outcome.
					return 0;
				})));
	}
}
