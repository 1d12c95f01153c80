/*
 * Decides whether the entity's flintlock may fire, and returns the capability's loaded flag as the
 * answer. When the world's requirereload flag is set, the held stack's Ammo, GunPowder and Paper
 * tag booleans are checked in that order. A missing part clears loaded and may also swap the held
 * item for a fresh FLINTLOCK_PISTOL stack, with sounds and sometimes particles. When requirereload
 * is off, loaded follows a player's m_36063_ check for an Items.f_42749_ stack instead. Every
 * change to loaded or slot1 goes through the player-variables capability and is synced at once,
 * and slot1 is how the Paper flag survives a stack swap.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FlintlockCanUseRangedItemProcedure {
	/**
	 * A null entity returns false without touching the capability. Otherwise the result is read
	 * back from the capability at the end, so the branches below only need to set loaded.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		if (HpwModVariables.MapVariables.get(world).requirereload) {
			// Each tag read or write goes to the stack m_21205_ returns, or to ItemStack.f_41583_
			// for an entity that is not a LivingEntity.
			if (!(entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Ammo")) {
				// No Ammo and no GunPowder means nothing is charged, so the item is reset to a
				// bare pistol while its Paper flag is kept.
				if (!(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder")) {
					{
						// Paper is stashed in slot1 before the held stack is replaced, because the
						// new stack carries no tags; without this step the Paper flag would be
						// lost in the swap.
						boolean _setval = (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity) {
						// A new FLINTLOCK_PISTOL stack of count 1 takes the main hand; for a
						// player, m_6596_ is then called on the inventory from m_150109_.
						ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					// The m_5776_ result picks the sound call: m_5594_ with a null player when it
					// is false, m_7785_ otherwise, both at volume 1 and pitch 1 in the AMBIENT
					// source.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1);
					(entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", false);
					(entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", false);
					{
						// The three tag writes just above land on the new pistol stack, since
						// m_21205_ now returns it. Paper comes back from slot1, or from a default
						// PlayerVariables if the capability is absent, and GunPowder and Ammo are
						// cleared.
						boolean _setval = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// With Ammo missing but GunPowder present, loaded is cleared and the
						// powder goes off with an explosion sound and particles. The same swap and
						// slot1 round trip as in the branch above then run.
						boolean _setval = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					// Only a ServerLevel spawns particles: 15 of ParticleTypes.f_123755_ at the
					// position, spread 0.5 on each axis with speed 0.1.
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 15, 0.5, 0.5, 0.5, 0.1);
					}
					// A click sound follows the explosion, the same one the plain reset plays.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1);
					(entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", false);
					(entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", false);
				}
			} else if (!(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("GunPowder")) {
				{
					// With Ammo present but no GunPowder, the weapon is not loaded, and the swap
					// below runs only when the held item is the FLINTLOCK.
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.loaded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// After the swap, Ammo is written back as true so the ball stays in the new pistol
				// stack. GunPowder is cleared, and Paper is carried through slot1 as in the first
				// branch.
				if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.FLINTLOCK.get()) {
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.slot1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1);
					(entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", false);
					(entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", true);
				}
			} else if (!(entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("Paper")) {
				// Without paper the charge misfires half of the time
				if (Mth.m_14072_(new Random(), 1, 4) <= 2) {
					{
						// A roll of at most 2 from m_14072_ over 1 to 4, drawn with a fresh
						// Random, takes this misfire path.
						boolean _setval = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// On a misfire the swap, explosion, particles and click all run, and then all
					// three tags on the new stack are set false. Paper is already false here, so
					// slot1 is not used.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 15, 0.5, 0.5, 0.5, 0.1);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1,
									1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Paper", false);
					(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("GunPowder", false);
					(entity instanceof LivingEntity _livEnt11 ? _livEnt11.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("Ammo", false);
				} else {
					{
						// Otherwise the charge holds, and loaded is set without touching the
						// stack.
						boolean _setval = true;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				{
					// Ammo, GunPowder and Paper are all set, so the weapon is loaded.
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.loaded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (!HpwModVariables.MapVariables.get(world).requirereload && entity instanceof Player _plr && _plr.m_150109_().m_36063_(new ItemStack(Items.f_42749_))) {
			{
				// With requirereload off, no tag is checked: a Player whose inventory passes
				// m_36063_ for a one-item Items.f_42749_ stack counts as loaded.
				boolean _setval = true;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.loaded = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Every other case clears loaded, including a non-player entity while
				// requirereload is off.
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.loaded = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a held FLINTLOCK is swapped for a pistol here, and this click plays in the
			// PLAYERS source rather than AMBIENT. No tags are written, so the new stack starts
			// with none.
			if ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.FLINTLOCK.get()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(HpwModItems.FLINTLOCK_PISTOL.get());
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS, 1,
								1, false);
					}
				}
			}
		}
		// Reads loaded back from the capability. If the entity has none, the ifPresent calls above
		// did nothing, and a fresh PlayerVariables supplies the default loaded value.
		return (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).loaded;
	}
}
