/*
 * Decides whether the entity can fire the revolver in its main hand, and keeps that stack's tag in
 * step with the entity's player-variables capability. The tag holds four boolean chamber flags and
 * a shotsfired counter. If the current chamber is loaded and fewer than four shots are counted, or
 * if reloading is off in the map variables and the player carries a revolver bullet, it only sets
 * loaded to true. Otherwise it rotates the chambers, plays sounds, swaps the held stack for a
 * fresh REVOLVER_ITEM stack and clears loaded. The capability serves as scratch space: chamber and
 * counter values are parked there before the swap and written back onto the new stack after it.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields; the procedure works on the held stack's tag, the map variables, the player
 * inventory and the entity's capability.
 */
public class RevolverCanUseRangedItemProcedure {

	/**
	 * x, y and z only place the sounds and particles and are never compared with the entity's
	 * position. The result is false at once for a null entity, otherwise the capability's loaded
	 * flag after the updates below.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Needed because every branch below dereferences entity, including the final capability
		// read.
		if (entity == null)
			return false;
		// A non-living entity reads the empty stack, whose item never equals the revolver, so it
		// falls to the last else and only has loaded cleared.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HpwModItems.REVOLVER.get()) {
			// && binds tighter than ||, so this reads (Chamber1 && shotsfired < 4) || (reload not
			// required && is a player && has a bullet). Absent tag keys read as false and 0, so a
			// revolver with no tag fails the first half. Example: Chamber1 true with shotsfired 3
			// passes, but shotsfired 4 fails even with Chamber1 true. The bullet check only tests
			// presence and removes nothing.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41784_().m_128471_("Chamber1")
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("shotsfired") < 4
					|| (HpwModVariables.MapVariables.get(world).requirereload == false && entity instanceof Player _player
							&& _player.m_150109_().m_36063_(new ItemStack(HpwModItems.REVOLVER_BULLET.get())))) {
				{
					// Held in an effectively final local so the lambda can capture it; on this
					// path the item tag is left untouched.
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.loaded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (HpwModVariables.MapVariables.get(world).requirereload) {
				// Reached with reload required and either Chamber1 empty or shotsfired at 4 or
				// more. Below 4, the five writes after this check turn [C1,C2,C3,C4] into
				// [C2,C3,C4,C1]. Example: F,T,T,F becomes T,T,F,F. Chamber5 must be written first,
				// before Chamber1 is overwritten, or the old first flag is lost.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("shotsfired") < 4) {
					// rotate the chambers by one, using Chamber5 as temporary storage
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber5", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber1"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber1", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber2"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber2", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber3"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber3", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber4"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber4", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber5"));
					// The server side plays the sound for nearby players with no one excluded, and
					// the client side plays it locally with no distance delay, so either side
					// gives feedback.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Particles spawn only on a server level: 15 of them, 1.3 blocks above y,
					// spread 0.5 on each axis, speed 0.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123755_, x, (y + 1.3), z, 15, 0.5, 0.5, 0.5, 0);
					{
						boolean _setval = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// This is the only path that advances the counter: shotsfired 2 is parked
						// as ammoremaining 3.
						double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128459_("shotsfired") + 1;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ammoremaining = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The rotated flags are read from the tag and parked in the capability,
						// because the stack that owns this tag is replaced a few statements later.
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber1");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber2");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber3");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber4");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The main-hand revolver is replaced by a new one-item REVOLVER_ITEM stack
						// that starts with no tag, and a player's inventory is then marked
						// changed.
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_ITEM.get());
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
					// After this click, the unnumbered writes copy the parked flags and counter
					// from the capability into the main-hand stack. That stack is now the new one,
					// so the rotated chambers and the incremented count survive the swap. If the
					// capability is absent, the values come from a freshly constructed default
					// PlayerVariables.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber1",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber2",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber2);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber3",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber3);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber4",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber4);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("shotsfired",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).ammoremaining);
				} else {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber5", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber1"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber1", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber2"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber2", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber3"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber3", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber4"));
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber4", (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_().m_128471_("Chamber5"));
					{
						// With shotsfired at 4 or more, the chambers rotate the same way, but no
						// blast sound or particles play.
						boolean _setval = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.loaded = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Parked without an increment, unlike the branch above, so shotsfired 4
						// stays 4 on the new stack.
						double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128459_("shotsfired");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ammoremaining = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber1");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber2");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber3");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_41784_().m_128471_("Chamber4");
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.chamber4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Same swap to a fresh REVOLVER_ITEM stack; the writes after the click
						// below restore the parked flags and counter onto it.
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_ITEM.get());
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
					// This click comes after the swap and before the write-back, matching the
					// order in the branch above.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber1",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber1);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber2",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber2);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber3",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber3);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128379_("Chamber4",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).chamber4);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("shotsfired",
									(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new HpwModVariables.PlayerVariables())).ammoremaining);
				}
			} else {
				// Reached when reload is not required but the entity is not a player or has no
				// revolver bullet, while Chamber1 is empty or shotsfired is 4 or more. Nothing is
				// parked or written back here, so the replacement stack's chambers read false and
				// its counter reads 0.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Same particle burst as in the rotating branch.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123755_, x, (y + 1.3), z, 15, 0.5, 0.5, 0.5, 0);
				{
					// The tag-less replacement stack is put in the main hand here too, and a
					// player's inventory is marked changed.
					Entity _ent = entity;
					if (_ent instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(HpwModItems.REVOLVER_ITEM.get());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.stone_button.click_off")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				{
					// The capability's chamber flags and ammoremaining keep their earlier values
					// on this path; only loaded is cleared.
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.loaded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				// Any main-hand item other than the revolver, including an empty hand, just clears
				// loaded.
				boolean _setval = false;
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.loaded = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The result is read again from the capability rather than kept locally. An entity without
		// the capability therefore gets a default PlayerVariables' loaded value, whichever branch
		// ran.
		return (entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).loaded;
	}
}
