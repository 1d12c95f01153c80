/*
 * Copies the held stack's three tag booleans into the player-variables capability: Ammo goes to
 * slot2, GunPowder to slot0 and Paper to slot1. Each assignment syncs on its own, so one call
 * sends three syncs, and an entity without the capability is left unchanged.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FlintlockGUIThisGUIIsOpenedProcedure {
	/**
	 * A null entity returns before any slot is written.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both outcomes assign slot2, so after the call it always matches the current stack, even
		// if an earlier call had set it.
		if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Ammo")) {
			{
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder")) {
			{
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// slot1 is the same field the firing check uses to carry Paper across a stack swap.
		if ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper")) {
			{
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
