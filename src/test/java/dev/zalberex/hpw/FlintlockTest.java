/*
 * Tests flintlock loading, cocking, firing and misfiring. Under realistic reload, the pistol's
 * three custom slots fill the Ammo, GunPowder and Paper tags. A swing cocks flintlock_pistol into
 * flintlock, and firing spawns a FlintlockEntity and returns the pistol with no tag. The fire
 * check is called directly to test each combination of loaded tags. With realistic reload off,
 * each shot uses an iron nugget instead. With ammo warnings on, swinging a pistol loaded without
 * paper posts a chat warning.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.client.gui.FlintlockGUIScreen;
import dev.zalberex.hpw.entity.FlintlockEntity;
import dev.zalberex.hpw.procedures.FlintlockCanUseRangedItemProcedure;
import dev.zalberex.hpw.world.inventory.FlintlockGUIMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class FlintlockTest extends GameTestBase {
	/**
	 * Counts FlintlockEntity instances in the server level, which is the number of shots that
	 * spawned a bullet.
	 */
	private long bullets() {
		return mc.server().m_129783_().entities().stream().filter(e -> e instanceof FlintlockEntity).count();
	}

	/**
	 * The tags are written on the server's held stack and then synced, so both sides start from
	 * the same load.
	 */
	private void holdLoaded(String id, boolean ammo, boolean powder, boolean paper) {
		hold(id);
		ItemStack held = mc.serverPlayer().m_21205_();
		held.m_41784_().m_128379_("Ammo", ammo);
		held.m_41784_().m_128379_("GunPowder", powder);
		held.m_41784_().m_128379_("Paper", paper);
		mc.syncFromServer();
	}

	/**
	 * Calls the fire check directly with the server player's level and position, without using the
	 * item.
	 */
	private boolean canUse() {
		ServerPlayer p = mc.serverPlayer();
		return FlintlockCanUseRangedItemProcedure.execute(p.f_19853_, p.m_20185_(), p.m_20186_(), p.m_20189_(), p);
	}

	@Test
	void loadCockAndFire() {
		mc.command("/realisticreload true");
		hold("hpw:flintlock_pistol");
		give("minecraft:iron_nugget", 1);
		give("minecraft:gunpowder", 1);
		give("minecraft:paper", 1);
		mc.useItem();
		assertInstanceOf(FlintlockGUIScreen.class, mc.f_91080_);
		assertInstanceOf(FlintlockGUIMenu.class, mc.serverPlayer().f_36096_);
		// With three custom slots, menuSlotOf(3, 1) is 31, the hotbar slot given the nugget. Each
		// stack is picked up there and placed in custom slot i: nugget to 0, gunpowder to 1, paper
		// to 2.
		for (int i = 0; i < 3; i++) {
			mc.clickSlot(menuSlotOf(3, 1 + i), 0);
			mc.clickSlot(i, 0);
		}
		ticks(1);
		// One tick lets the open-menu procedure copy the slots into the held item's tags.
		assertTrue(heldFlag("Ammo") && heldFlag("GunPowder") && heldFlag("Paper"));
		mc.closeScreen();
		// The record is cleared so that the click_off check only sees what the swing played.
		mc.shown.clear();
		mc.swing();
		assertEquals("hpw:flintlock", heldId());
		assertTrue(heldFlag("Ammo") && heldFlag("GunPowder") && heldFlag("Paper"));
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("block.stone_button.click_off")));
		// Firing takes a use and a release.
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		assertTrue(mc.shown.stream().anyMatch(s -> s.startsWith("particles: 15 minecraft:cloud")));
		assertEquals("hpw:flintlock_pistol", heldId());
		// After firing, the pistol's tag is gone entirely, not just set to false.
		assertEquals(null, mc.serverPlayer().m_21205_().m_41783_());
	}

	@Test
	void reopeningPutsTheLoadBackAndTakingOneOutClearsItsFlag() {
		mc.command("/realisticreload true");
		// The tags are set before opening, so the menu must put the matching items back into its
		// slots.
		holdLoaded("hpw:flintlock_pistol", true, true, true);
		mc.useItem();
		ticks(1);
		FlintlockGUIMenu menu = (FlintlockGUIMenu) mc.serverPlayer().f_36096_;
		assertEquals("[1 minecraft:iron_nugget, 1 minecraft:gunpowder, 1 minecraft:paper]",
				menu.get().values().stream().map(s -> s.m_7993_().toString()).toList().toString());
		// Menu index 1 is the gunpowder slot, so taking it out clears only GunPowder.
		mc.clickSlot(1, 0);
		ticks(1);
		assertTrue(heldFlag("Ammo") && heldFlag("Paper"));
		assertFalse(heldFlag("GunPowder"));
	}

	@Test
	void theLoadDecidesWhetherItFires() {
		mc.command("/realisticreload true");
		// Paper alone does not fire and makes no explosion sound, and the paper tag survives.
		holdLoaded("hpw:flintlock", false, false, true);
		assertFalse(canUse());
		assertEquals("hpw:flintlock_pistol", heldId());
		assertTrue(heldFlag("Paper") && !heldFlag("GunPowder"));
		assertFalse(mc.shown.stream().anyMatch(s -> s.contains("explode")));

		// Powder and paper without ammo explode with 15 large_smoke particles, then clear powder
		// and ammo but keep paper.
		holdLoaded("hpw:flintlock", false, true, true);
		assertFalse(canUse());
		assertEquals("hpw:flintlock_pistol", heldId());
		assertTrue(heldFlag("Paper") && !heldFlag("GunPowder") && !heldFlag("Ammo"));
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("entity.generic.explode")));
		assertTrue(mc.shown.stream().anyMatch(s -> s.startsWith("particles: 15 minecraft:large_smoke")));

		// Ammo alone does not fire and keeps the ammo tag.
		holdLoaded("hpw:flintlock", true, false, false);
		assertFalse(canUse());
		assertEquals("hpw:flintlock_pistol", heldId());
		assertTrue(heldFlag("Ammo") && !heldFlag("GunPowder"));

		// A full load fires and keeps the cocked flintlock.
		holdLoaded("hpw:flintlock", true, true, true);
		assertTrue(canUse());
		assertEquals("hpw:flintlock", heldId());

		// Ammo and powder without paper can go either way at random. The loop reloads before each
		// of 60 tries and only requires each outcome at least once. A misfire must return the
		// pistol with every tag cleared.
		boolean fired = false, misfired = false;
		for (int i = 0; i < 60; i++) {
			holdLoaded("hpw:flintlock", true, true, false);
			if (canUse()) {
				fired = true;
				assertEquals("hpw:flintlock", heldId());
			} else {
				misfired = true;
				assertEquals("hpw:flintlock_pistol", heldId());
				assertFalse(heldFlag("Ammo") || heldFlag("GunPowder") || heldFlag("Paper"));
			}
		}
		assertTrue(fired && misfired);
	}

	@Test
	void withoutRealisticReloadEachShotUsesAnIronNugget() {
		// With realistic reload off, the tags play no part and only the nugget count matters.
		mc.command("/realisticreload false");
		hold("hpw:flintlock");
		give("minecraft:iron_nugget", 1);
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		// The single nugget is used up by the first shot.
		assertFalse(mc.serverPlayer().m_150109_().m_36063_(stack("minecraft:iron_nugget", 1)));
		// With no nugget left, the second use spawns no bullet and the gun returns to the pistol.
		hold("hpw:flintlock");
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		assertEquals("hpw:flintlock_pistol", heldId());
	}

	@Test
	void swingingAPistolLoadedWithoutPaperWarnsInChat() {
		mc.command("/sendammowarning true");
		holdLoaded("hpw:flintlock_pistol", true, true, false);
		mc.swing();
		// The warning names the player and lists the three tags as they stand.
		assertEquals("Steve needs to load their flintlock with: Ammo: true, Gunpowder: true, Paper: false", mc.chat.get(mc.chat.size() - 1));
	}
}
