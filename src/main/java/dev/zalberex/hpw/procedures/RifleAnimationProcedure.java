/*
 * Plays rifle hold and aim animations and keeps four per-player capability flags in step, once per
 * player tick. The private execute does nothing unless holdingrifle is set, then runs a fixed
 * chain of checks on the held stack's hpw:rifle and hpw:rifle_item tags. Each check reads the
 * flags again, so a flag written by an earlier check changes what later checks in the same call
 * see. pistolweaponequipped follows the hpw:rifle path and pistolitemequipped the hpw:rifle_item
 * path, while smoothingAnim holds off the repeating checks until a self-unregistering server-tick
 * timer clears it.
 */
package dev.zalberex.hpw.procedures;

import dev.zalberex.hpw.network.HpwModVariables;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import javax.annotation.Nullable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RifleAnimationProcedure {
	/**
	 * Only the END phase is handled, so the checks run once per player tick, with the player's
	 * f_19853_ passed as the world.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers that have no tick event; it delegates with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call before any capability lookup.
		if (entity == null)
			return;
		// Every read falls back through orElse to a fresh PlayerVariables, so a missing capability
		// yields that object's defaults, while every write below uses ifPresent and does nothing
		// in that case.
		if (((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HpwModVariables.PlayerVariables())).holdingrifle)) {
			// Entering the rifle state: the m_21205_ stack (ItemStack.f_41583_ for entities that
			// are not living) is tested with m_204117_ against hpw:rifle, and with
			// pistolweaponequipped clear, rifleaim starts unless smoothingAnim is on, while the
			// flag is set either way.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))) && !((entity
							.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolweaponequipped)) {
				if (!((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HpwModVariables.PlayerVariables())).smoothingAnim)) {
					// Animation calls are gated by world.m_5776_() and an AbstractClientPlayer
					// check, but the flag writes after them are not, so flags change on both
					// sides.
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
									.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
							// The hpw:player_animation layer may be missing from the player's
							// associated data, and then nothing is played.
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(
										PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "rifleaim"))));
						}
					}
				}
				{
					// With the capability present, this write lets the next check match in this
					// same call, so rifleaim is set twice on the first tick.
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolweaponequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Steady rifle state: while the stack keeps the hpw:rifle tag and smoothingAnim is
			// off, a new KeyframeAnimationPlayer for rifleaim is set on every tick.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))) && ((entity
							.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolweaponequipped)
					&& !((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).smoothingAnim)) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
								.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(
									PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "rifleaim"))));
					}
				}
			}
			// Switch from the rifle_item hold to rifle aim. This check has no smoothingAnim guard,
			// and its rifleaimin is set after any rifleaim from the two checks above in this call.
			// The writes below leave pistolweaponequipped set and pistolitemequipped clear, with
			// smoothingAnim on, so on the following ticks the entry check, the steady check and
			// this one all fail until the timer clears smoothingAnim and rifleaim returns.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))) && ((entity
							.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolitemequipped)) {
				{
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.smoothingAnim = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
								.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(
									PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "rifleaimin"))));
					}
				}
				{
					final Entity _ent = entity;
					// One-shot delay: runs after the given number of server ticks, then unregisters itself
					new Object() {
						// ticks counts END phases of server ticks after start, and the >= test
						// means start(world, 10) calls run on the tenth count.
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							// Events arrive only once the timer is registered, and run unregisters
							// it, so each instance fires once; world is stored after registration.
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						// Clearing smoothingAnim is all this timer does; the flag swap below took
						// place when the branch was entered.
						private void run() {
							{
								boolean _setval = false;
								_ent.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.smoothingAnim = _setval;
									capability.syncPlayerVariables(_ent);
								});
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 10);
				}
				{
					// Because the swap is immediate, this branch cannot match on the next tick,
					// and pistolweaponequipped keeps the entry check closed.
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolweaponequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolitemequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item"))))
					&& (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))) && ((entity
									.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HpwModVariables.PlayerVariables())).pistolitemequipped))) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
								.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
									.getAnimation(new ResourceLocation("hpw", "pistolholdunequip"))));
					}
				}
				{
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolitemequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Entering the rifle_item hold sets pistolitemequipped even when smoothingAnim holds
			// back muskethold. This check runs before the switch check below. Trace from aiming
			// with weapon set, item clear and smoothing off, then holding a rifle_item stack: this
			// check plays muskethold and sets the item flag, the steady check plays it again, and
			// only then does the switch check turn smoothingAnim on.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item"))))
					&& !((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolitemequipped)) {
				if (!((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HpwModVariables.PlayerVariables())).smoothingAnim)) {
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
									.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
							if (animation != null)
								animation.setAnimation(new KeyframeAnimationPlayer(
										PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "muskethold"))));
						}
					}
				}
				{
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolitemequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Steady hold: muskethold is set again on each tick while smoothingAnim is off.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item")))) && ((entity
							.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolitemequipped)
					&& !((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).smoothingAnim)) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
								.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(
									PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "muskethold"))));
					}
				}
			}
			// Switch from rifle aim to a rifle_item hold. Timing: smoothingAnim goes on at tick 0,
			// which keeps this branch from matching again until the timers below are done. At
			// tick 3, rifleholster plays and the flags swap. At tick 13, smoothingAnim goes off,
			// and the check at 200 then brings muskethold back.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item")))) && ((entity
							.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).pistolweaponequipped)
					&& !((entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HpwModVariables.PlayerVariables())).smoothingAnim)) {
				{
					boolean _setval = true;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.smoothingAnim = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final Entity _ent = entity;
					// One-shot delay: runs after the given number of server ticks, then unregisters itself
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
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// The world stored by start decides whether rifleholster plays, and
							// the entity captured from execute is the one animated.
							if (this.world.m_5776_()) {
								if (_ent instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
											.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
									if (animation != null)
										animation.setAnimation(new KeyframeAnimationPlayer(
												PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "rifleholster"))));
								}
							}
							{
								// The second timer is registered from inside the outer run, so its
								// count only begins after the outer timer has fired; its start
								// receives the outer timer's world field.
								final Entity _ent = entity;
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
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									private void run() {
										{
											boolean _setval = false;
											_ent.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.smoothingAnim = _setval;
												capability.syncPlayerVariables(_ent);
											});
										}
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 10);
							}
							{
								// The flags swap here at tick 3, not when the branch was entered.
								// Until then pistolweaponequipped stays set.
								boolean _setval = true;
								entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pistolitemequipped = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = false;
								entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pistolweaponequipped = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// The outer timer unregisters after starting the inner one, which
							// leaves only the inner timer listening.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 3);
				}
			} else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle_item"))))
					&& (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("hpw:rifle")))) && ((entity
									.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HpwModVariables.PlayerVariables())).pistolweaponequipped))) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
								.getPlayerAssociatedData(player).get(new ResourceLocation("hpw", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(
									PlayerAnimationRegistry.getAnimation(new ResourceLocation("hpw", "pistolaimunequip"))));
					}
				}
				{
					boolean _setval = false;
					entity.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistolweaponequipped = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
