/*
 * Keeps three capability flags, holdingpistol, holdingrifle and holdingshotgun, in step with the
 * stack from m_21205_ by testing each weapon class against its pair of hpw tags. Forge calls
 * onPlayerTick on each player tick, and only the END phase reaches the private execute. The public
 * one-argument execute runs the same check without an event. A flag is set and synced whenever
 * either of its tags matches, but is cleared and synced only when it was true.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WeaponClassCheckProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases, so filtering on END runs the
		// check once per tick, after the player's own tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The event argument is never read, and a null entity returns without changing anything.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Neither pistol tag held: a set flag is cleared. Holding either one sets it on every tick.
		// Non-living entities test ItemStack.f_41583_.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:pistol")))
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:pistol_item")))) {
			// The current flag is read through orElse, so without the capability a fresh
			// PlayerVariables supplies it, and the ifPresent write below is then skipped.
			if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables()))
					.holdingpistol) {
				{
					boolean _setval = false;
					// Because of the guard above, this write and sync happen only on the tick the
					// held item stops matching, not on every tick after.
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.holdingpistol = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				// Writing true is not guarded, so the sync repeats on every tick that either
				// pistol tag matches.
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.holdingpistol = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The rifle check repeats the pistol pattern on its own, so an item tagged for more than
		// one class sets each matching flag.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item")))) {
			if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables()))
					.holdingrifle) {
				{
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.holdingrifle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.holdingrifle = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:shotgun")))
				&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("hpw:shotgun_item")))) {
			if ((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables()))
					.holdingshotgun) {
				{
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.holdingshotgun = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.holdingshotgun = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
