/*
 * Cocks the held revolver: it replaces the main-hand stack with a fresh REVOLVER stack and plays a
 * stone-button click at the given coordinates. When the world-wide requirereload flag is set, the
 * four Chamber booleans and the shotsfired count are first copied from the held stack's tag into
 * the entity's player-variables capability. They are then written from the capability onto the new
 * stack, so that state survives the swap. With the flag clear, the new stack gets no Chamber or
 * shotsfired data.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RevolverCockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// requirereload is read from the map variables for the whole world, so it switches this
		// behaviour for every entity at once, not per player.
		if (HpwModVariables.MapVariables.get(world).requirereload) {
			// This reads from the current main-hand stack before it is replaced. A missing key
			// yields false, and a non-living entity reads from the empty stack.
			boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Chamber1");
			// Each field is stored and synced in its own capability call, so one cock sends five
			// syncs. If the entity has no such capability, nothing is stored.
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.chamber1 = _setval;
				capability.syncPlayerVariables(entity);
			});
			boolean _setval2 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Chamber2");
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.chamber2 = _setval2;
				capability.syncPlayerVariables(entity);
			});
			boolean _setval3 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Chamber3");
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.chamber3 = _setval3;
				capability.syncPlayerVariables(entity);
			});
			boolean _setval4 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Chamber4");
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.chamber4 = _setval4;
				capability.syncPlayerVariables(entity);
			});
			// The shotsfired count is parked in the capability field ammoremaining and read back
			// from that same field after the swap. A missing key reads as 0.
			double _setval5 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("shotsfired");
			entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ammoremaining = _setval5;
				capability.syncPlayerVariables(entity);
			});
			// The fresh stack carries none of the old tag data, which is why the values were
			// parked in the capability first. After the sound plays, each value is read back and
			// put onto the new main-hand stack. If the capability is absent, orElse supplies a new
			// PlayerVariables, so the stack gets that object's defaults instead of the old values.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			if (world instanceof Level _level) {
				// On the server the sound is broadcast with no excluded player. On the client it
				// is only played locally, with no distance delay.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.PLAYERS,
							1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.PLAYERS, 1, 1,
							false);
				}
			}
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128379_("Chamber1", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber1);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128379_("Chamber2", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber2);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128379_("Chamber3", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber3);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128379_("Chamber4", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).chamber4);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128347_("shotsfired", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ammoremaining);
		} else {
			// Without the reload flag the swap and click happen with no copying.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.PLAYERS,
							1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.PLAYERS, 1, 1,
							false);
				}
			}
		}
	}
}
