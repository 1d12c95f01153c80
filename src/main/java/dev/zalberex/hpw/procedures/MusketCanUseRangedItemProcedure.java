/*
 * Decides whether the held musket may fire, and handles misfires and dry clicks when it may not.
 * When the world-wide requirereload flag is on, the method reads loading flags from the held
 * stack's tag. It returns true only for a charged gun. Otherwise it swaps in a fresh MUSKET_ITEM,
 * plays a sound and sometimes particles, and rewrites the flags on the new stack. The capability's
 * slot2 and slot3 carry values across that swap, and the GUI check later reads them to refill its
 * slots. When reloading is off, a REVOLVER_BULLET anywhere in a player's inventory is enough to
 * fire.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MusketCanUseRangedItemProcedure {
	/**
	 * Returns true when a shot may go ahead and false otherwise, including for a null entity.
	 * Every tag access re-reads the held stack, so any read or write after a swap refers to the
	 * new musket. A non-living entity is given the shared empty stack.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		// requirereload comes from map variables, so the mode is the same for every player in the
		// world.
		if ((HpwModVariables.MapVariables.get(world).requirereload)) {
			// The gun counts as charged only when ammo, gunpowderchamber and gunpowderbarrel are
			// all true; any other mix falls to the else branch below.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("ammo")) && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("gunpowderchamber"))
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("gunpowderbarrel"))) {
				// A fully prepared shot needs paper loaded and at least 3 ramrod uses recorded on
				// the tag; such a shot always fires, with no random roll.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("paperbarrel"))
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ramroduses")) >= 3) {
					return true;
				}
				// Misfire chance: the musket is reset and the charge is lost
				if ((Mth.m_14072_(new Random(), 1, (int) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ramroduses")))) <= 2) {
					if (entity instanceof LivingEntity _entity) {
						// The new one-item stack has no tag, which drops every loading flag of the
						// old gun; the writes below start from that blank state.
						ItemStack _setstack = new ItemStack(HpwModItems.MUSKET_ITEM.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					{
						if (world instanceof Level _level) {
							// On the logical server the sound is sent with no excluded player; on
							// a client it is only played locally at the given position.
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))),
										SoundSource.AMBIENT, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))), SoundSource.AMBIENT, 1,
										1, false);
							}
						}
					}
					// Particles are spawned only on a ServerLevel, each burst with a random count
					// from 15 to 25.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, x, y, z, Mth.m_14072_(new Random(), 15, 25), 0.5, 0.5, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175834_, x, y, z, Mth.m_14072_(new Random(), 15, 25), 0.5, 0.5, 0.5, 0.1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo", true);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel", false);
					// The flags written just above landed on the fresh musket: the bullet stays
					// loaded, but both gunpowder flags and paper are lost, and the shot is
					// refused.
					return false;
				}
				// A roll above 2 lets an under-rammed or paperless charge fire anyway.
				return true;
			} else {
				// With neither gunpowder flag set there is nothing to ignite, so this branch is a
				// dry click with no particles.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("gunpowderchamber")) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("gunpowderbarrel"))) {
					{
						// The ammo flag is parked in the capability because the swap below wipes
						// the stack; the GUI check also sees slot2 set and puts a REVOLVER_BULLET
						// back into GUI slot 2.
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("ammo");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Paper is parked the same way in slot3, so GUI slot 3 is refilled and the
						// paper survives the click.
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("paperbarrel");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.MUSKET_ITEM.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					{
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off"))),
										SoundSource.AMBIENT, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off"))), SoundSource.AMBIENT, 1, 1,
										false);
							}
						}
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot3);
					// Ammo and paper are copied back from the capability, or from a default
					// PlayerVariables when the capability is missing, while both gunpowder flags
					// stay cleared.
					return false;
				} else {
					{
						// One gunpowder flag is set, but the full charge is not: the powder goes
						// off, only the bullet is parked and restored, and paper is lost along
						// with the powder.
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("ammo");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.MUSKET_ITEM.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					{
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))),
										SoundSource.AMBIENT, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))), SoundSource.AMBIENT, 1,
										1, false);
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, x, y, z, Mth.m_14072_(new Random(), 15, 25), 0.5, 0.5, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175834_, x, y, z, Mth.m_14072_(new Random(), 15, 25), 0.5, 0.5, 0.5, 0.1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber", false);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel", false);
					return false;
				}
			}
		} else {
			// With reloading off, only a Player can fire, and only while its inventory contains a
			// REVOLVER_BULLET; the loading tags are ignored.
			if ((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.m_150109_().m_36063_(new ItemStack(HpwModItems.REVOLVER_BULLET.get())) : false)) {
				if ((!(world.m_5776_()) && world.m_142572_() != null)) {
					// On the server the text "shoot" is broadcast as a system message to every
					// connected player.
					world.m_142572_().m_6846_().m_11264_(new TextComponent("shoot"), ChatType.SYSTEM, Util.f_137441_);
				}
				return true;
			}
		}
		// Reached for non-players, and for players without a bullet, when reloading is off.
		return false;
	}
}
