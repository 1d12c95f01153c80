/*
 * Handles a swing with the musket item in two modes, chosen by the world-wide requirereload flag.
 * With the flag off, a chain of four one-shot server-tick listeners plays a staged reload. Each
 * stage waits its own tick count, does its work, starts the next stage and then unregisters
 * itself, so the steps run in order about 5, 35, 65 and 95 ticks after the call. With the flag on,
 * the held stack's load flags pass through the player capability onto a fresh MUSKET stack at
 * once.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.network.HpwModVariables;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.player.AbstractClientPlayer;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MusketItemEntitySwingsItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The flag is read from the world's MapVariables on each call, so a change made by the
		// command takes effect on the next swing.
		if (!HpwModVariables.MapVariables.get(world).requirereload) {
			// Each anonymous listener keeps its own tick counter and world, so two swings start
			// two independent chains that share no counter.
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					// Registering is what connects tick() to server ticks, so run() can never fire
					// unless start is called, as it is at the end of this block with 5.
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					// Only END-phase events are counted, so each server tick adds exactly one to
					// ticks.
					if (event.phase == TickEvent.Phase.END) {
						this.ticks++;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					{
						// Setting smoothingAnim true and canmovewithgun false holds these two
						// flags in place for the whole chain, until the last stage restores them.
						final boolean _value = true;
						// Each capability write syncs on its own, so this stage sends four syncs.
						// If the entity lacks the capability, ifPresent skips both the write and
						// the sync.
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.smoothingAnim = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The m_20185_ and m_20189_ values are saved into LoadingX and LoadingZ
						// when this stage runs, 5 ticks after the swing, not when execute is
						// called.
						final double _value = entity.m_20185_();
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LoadingX = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _value = entity.m_20189_();
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LoadingZ = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final boolean _value = false;
						entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.canmovewithgun = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					// The animation is played only when world.m_5776_() is true and the entity is
					// an AbstractClientPlayer that has the hpw:player_animation layer. Otherwise
					// this step is skipped and the capability writes above still happen.
					if (this.world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("hpw", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(
										PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "riflestartload"))));
						}
					}
					// Stage two is created inside stage one's run() and counts from zero again, so
					// it fires 30 ticks after stage one, about 35 ticks after the swing.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks++;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// setAnimation on the same layer replaces riflestartload with
							// musketloading; the two animations are not stacked.
							if (this.world.m_5776_()) {
								if (entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
											.get(new ResourceLocation("hpw", "player_animation"));
									if (animation != null)
										animation.setAnimation(new KeyframeAnimationPlayer(
												PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "musketloading"))));
								}
							}
							// Stage three waits another 30 ticks, about 65 after the swing, and
							// switches the layer to rifleloaded.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks++;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									if (this.world.m_5776_()) {
										if (entity instanceof AbstractClientPlayer player) {
											ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
													.get(new ResourceLocation("hpw", "player_animation"));
											if (animation != null)
												animation
														.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
																.getAnimation(new ResourceLocation("hpw", "rifleloaded"))));
										}
									}
									// Stage four waits 30 more ticks, about 95 after the swing,
									// and undoes the state set by stage one.
									new Object() {
										private int ticks = 0;
										private float waitTicks;
										private LevelAccessor world;

										public void start(LevelAccessor world, int waitTicks) {
											this.waitTicks = waitTicks;
											MinecraftForge.EVENT_BUS.register(this);
											this.world = world;
										}

										@SubscribeEvent
										public void tick(TickEvent.ServerTickEvent event) {
											if (event.phase == TickEvent.Phase.END) {
												this.ticks++;
												if (this.ticks >= this.waitTicks)
													run();
											}
										}

										private void run() {
											{
												// This is the one place where smoothingAnim and
												// canmovewithgun get back the values they had before
												// the chain started.
												final boolean _value = false;
												entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.smoothingAnim = _value;
													capability.syncPlayerVariables(entity);
												});
											}
											{
												final boolean _value = true;
												entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.canmovewithgun = _value;
													capability.syncPlayerVariables(entity);
												});
											}
											// A MUSKET_ITEM still in the main hand is replaced by
											// a new single MUSKET stack, so any tag data on the
											// old stack is not carried over here.
											if (entity instanceof LivingEntity _entity && _entity.m_21205_().m_41720_() == HpwModItems.MUSKET_ITEM.get()) {
												ItemStack _setstack = new ItemStack(HpwModItems.MUSKET.get());
												_setstack.m_41764_(1);
												_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
												if (_entity instanceof Player _player)
													_player.m_150109_().m_6596_();
											}
											// The sound plays at the x, y, z passed to execute,
											// not at the entity's position 95 ticks later. m_5776_
											// selects which of the two sound calls is used.
											if (this.world instanceof Level _level) {
												if (!_level.m_5776_())
													_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
												else
													_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1, false);
											}
											// Unregistering right after the work keeps each stage
											// one-shot. Without it, ticks stays at or above
											// waitTicks and run() would repeat on every later
											// tick.
											MinecraftForge.EVENT_BUS.unregister(this);
										}
									}.start(this.world, 30);
									// The stage is unregistered only after the next stage has been
									// registered, so the handoff happens within the same tick.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(this.world, 30);
							// Same one-shot rule as the other stages: unregister after the next
							// stage has started.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(this.world, 30);
					// Stage one removes itself here, after launching stage two, so its five-tick
					// wait can fire only once.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 5);
		} else {
			{
				// The load flags are read from the main-hand stack's tag before that stack is
				// replaced below. A non-living entity reads from the fallback stack f_41583_
				// instead. slot0 to slot3 and ramroduses in the capability hold the values
				// meanwhile.
				final boolean _value = (entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128471_("gunpowderchamber");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot0 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _value = (entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128471_("gunpowderbarrel");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot1 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _value = (entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("ammo");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot2 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _value = (entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128471_("paperbarrel");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slot3 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// ramroduses is stored on the stack as a double, matching the capability field
				// that RamRodUSeProcedure increments.
				final double _value = (entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("ramroduses");
				entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ramroduses = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			// The main hand is overwritten with a new MUSKET stack of count 1, whatever it held.
			// The old tag data survives only through the capability values copied above. The
			// statements after the sound write them back onto the new stack under the same keys,
			// using a fresh PlayerVariables if the capability is absent.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(HpwModItems.MUSKET.get());
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// Plays the same click sound as the staged path, but immediately; m_5776_ again picks
			// between the two sound calls.
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.AMBIENT, 1, 1);
				else
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")),
							SoundSource.AMBIENT, 1, 1, false);
			}
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("ramroduses",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).ramroduses);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderchamber",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot0);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("gunpowderbarrel",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot1);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("ammo",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot2);
			(entity instanceof LivingEntity _living ? _living.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("paperbarrel",
					(entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HpwModVariables.PlayerVariables())).slot3);
		}
	}
}
