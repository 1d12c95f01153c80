/*
 * Tests musket loading, ramming and firing. Under realistic reload, the four custom slots fill the
 * gunpowderchamber, gunpowderbarrel, ammo and paperbarrel tags, and the Ram button raises a ram
 * count. A swing turns musket_item into musket, and firing hits a cannon used as the target. The
 * fire check is called directly to test fire, misfire and unload cases. With realistic reload off,
 * a swing loads the musket over 95 ticks while animations play in a fixed order.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.client.particle.BloodParticle;
import dev.zalberex.hpw.entity.CannonEntity;
import dev.zalberex.hpw.init.HpwModEntities;
import dev.zalberex.hpw.procedures.MusketCanUseRangedItemProcedure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class MusketTest extends GameTestBase {
	/**
	 * Assumes the musket is held in inventory slot 0, so the two gunpowder land in hotbar 1, the
	 * bullet in 2 and the paper in 3.
	 */
	private void loadInGui() {
		give("minecraft:gunpowder", 2);
		give("hpw:revolver_bullet", 1);
		give("minecraft:paper", 1);
		mc.useItem();
		// With four GUI slots, menuSlotOf(4, 1) is 32, which picks up both gunpowder.
		mc.clickSlot(menuSlotOf(4, 1), 0);
		// Button 1 puts one gunpowder into each of custom slots 0 and 1; the test then expects
		// both powder tags set.
		mc.clickSlot(0, 1);
		mc.clickSlot(1, 1);
		// Hotbar 2 and 3 are menu slots 33 and 34, carried into custom slots 2 (bullet) and 3
		// (paper).
		for (int i = 2; i <= 3; i++) {
			mc.clickSlot(menuSlotOf(4, i), 0);
			mc.clickSlot(i, 0);
		}
		ticks(1);
	}

	/**
	 * Renders a frame so the drawn list reflects the current state.
	 */
	private boolean buttonShown() {
		mc.render();
		return mc.drawn.contains("[button Ram]");
	}

	/**
	 * Writes the four load flags and the ram count as a double on the server's held stack, then
	 * syncs.
	 */
	private void holdMusket(String id, boolean ammo, boolean chamber, boolean barrel, boolean paper, double rams) {
		hold(id);
		ItemStack held = mc.serverPlayer().m_21205_();
		held.m_41784_().m_128379_("ammo", ammo);
		held.m_41784_().m_128379_("gunpowderchamber", chamber);
		held.m_41784_().m_128379_("gunpowderbarrel", barrel);
		held.m_41784_().m_128379_("paperbarrel", paper);
		held.m_41784_().m_128347_("ramroduses", rams);
		mc.syncFromServer();
	}

	private boolean canUse() {
		ServerPlayer p = mc.serverPlayer();
		return MusketCanUseRangedItemProcedure.execute(p.f_19853_, p.m_20185_(), p.m_20186_(), p.m_20189_(), p);
	}

	@Test
	void loadRamReadyAndFireAtACannon() {
		mc.command("/realisticreload true");
		hold("hpw:musket_item");
		loadInGui();
		assertTrue(heldFlag("gunpowderchamber") && heldFlag("gunpowderbarrel") && heldFlag("ammo") && heldFlag("paperbarrel"));
		mc.shown.clear();
		// Each press plays one snare, and the count goes up by one per press, giving 3 here.
		for (int i = 0; i < 3; i++) {
			mc.pressButton(0);
			ticks(1);
		}
		assertEquals(3, mc.shown.stream().filter(s -> s.contains("block.note_block.snare")).count());
		assertEquals(3, mc.serverPlayer().m_21205_().m_41784_().m_128459_("ramroduses"));
		mc.closeScreen();
		// Cocking keeps ammo, paper and the ram count.
		mc.swing();
		assertEquals("hpw:musket", heldId());
		assertTrue(heldFlag("ammo") && heldFlag("paperbarrel"));
		assertEquals(3, mc.serverPlayer().m_21205_().m_41784_().m_128459_("ramroduses"));

		// The cannon stands three blocks along z, at (0, 64, 3), as a target.
		CannonEntity target = HpwModEntities.CANNON.get().m_20615_(mc.server().m_129783_());
		target.m_6034_(0, 64, 3);
		mc.server().m_129783_().m_7967_(target);
		mc.shown.clear();
		mc.useItem();
		mc.releaseUseItem();
		ticks(1);
		// The cannon is left with 3 health after taking 17 damage, which implies it started at 20.
		assertEquals(3, target.m_21223_());
		assertTrue(mc.shown.contains("damage: hpw:cannon took 17.0 from \"Shot With A Musket\", health 3.0"));
		// The hit must spawn a BloodParticle that uses the hpw:blood sprite.
		assertTrue(mc.f_91061_.particles.stream().anyMatch(p -> p instanceof BloodParticle b && b.sprite().equals(new ResourceLocation("hpw", "blood"))));
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("minecraft:campfire_signal_smoke")));
		assertEquals("hpw:musket_item", heldId());
		// Firing resets the player's ram count to 0 and returns the musket_item.
		assertEquals(0, vars(mc.serverPlayer()).ramroduses);
	}

	@Test
	void theRamButtonShowsWhileLoadedAndUnderFourRams() {
		mc.command("/realisticreload true");
		hold("hpw:musket_item");
		mc.useItem();
		// With nothing loaded, the Ram button is not drawn.
		assertFalse(buttonShown());
		mc.closeScreen();
		loadInGui();
		assertTrue(buttonShown());
		// Four presses reach a ram count of 4, at which point the button is hidden.
		for (int i = 0; i < 4; i++)
			mc.pressButton(0);
		ticks(1);
		assertEquals(4, vars(mc.f_91074_).ramroduses);
		assertFalse(buttonShown());
		// Taking the paper out of custom slot 3 resets the ram count on the player and the item
		// and clears paperbarrel.
		mc.clickSlot(3, 0);
		ticks(1);
		assertEquals(0, vars(mc.serverPlayer()).ramroduses);
		assertEquals(0, mc.serverPlayer().m_21205_().m_41784_().m_128459_("ramroduses"));
		assertFalse(heldFlag("paperbarrel"));
	}

	@Test
	void theFireCheckFiresMisfiresOrUnloads() {
		mc.command("/realisticreload true");
		// A full load with 3 rams fires. The same load with 0 rams misfires, keeps the ammo and
		// clears the powder and paper.
		holdMusket("hpw:musket", true, true, true, true, 3);
		assertTrue(canUse());

		holdMusket("hpw:musket", true, true, true, true, 0);
		assertFalse(canUse());
		assertEquals("hpw:musket_item", heldId());
		assertTrue(heldFlag("ammo"));
		assertFalse(heldFlag("gunpowderchamber") || heldFlag("gunpowderbarrel") || heldFlag("paperbarrel"));
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("entity.generic.explode")));

		mc.shown.clear();
		// With the barrel powder missing, the check explodes and clears the paper but keeps the
		// ammo.
		holdMusket("hpw:musket", true, true, false, true, 3);
		assertFalse(canUse());
		assertTrue(heldFlag("ammo") && !heldFlag("paperbarrel"));
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("entity.generic.explode")));

		mc.shown.clear();
		// With no powder at all, there is no explosion, and ammo and paper are kept while the
		// musket returns to musket_item.
		holdMusket("hpw:musket", true, false, false, true, 3);
		assertFalse(canUse());
		assertEquals("hpw:musket_item", heldId());
		assertTrue(heldFlag("ammo") && heldFlag("paperbarrel") && !heldFlag("gunpowderchamber"));
		assertFalse(mc.shown.stream().anyMatch(s -> s.contains("explode")));
		// Reopening shows the kept load as items: the bullet in slot 2 and the paper in slot 3.
		mc.useItem();
		ticks(1);
		assertEquals("1 hpw:revolver_bullet", mc.serverPlayer().f_36096_.f_38839_.get(2).m_7993_().toString());
		assertEquals("1 minecraft:paper", mc.serverPlayer().f_36096_.f_38839_.get(3).m_7993_().toString());
	}

	@Test
	void withoutRealisticReloadASwingLoadsItIn95Ticks() {
		mc.command("/realisticreload false");
		hold("hpw:musket_item");
		ticks(1);
		mc.swing();
		List<String> played = new ArrayList<>();
		// Each tick is checked on its own, so the switch to musket must happen exactly on tick 95.
		for (int tick = 1; tick <= 95; tick++) {
			ticks(1);
			// Each animation is recorded the first time it is seen, so the list gives the order
			// they began in.
			if (!played.contains(animation()))
				played.add(animation());
			// Partway through, at tick 10, the player cannot move and the loading overlay is
			// shown.
			if (tick == 10) {
				assertFalse(vars(mc.f_91074_).canmovewithgun);
				assertTrue(mc.drawn.contains("Loading..."));
			}
			assertEquals(tick < 95 ? "hpw:musket_item" : "hpw:musket", heldId(), "tick " + tick);
		}
		assertEquals(List.of("muskethold", "riflestartload", "musketloading", "rifleloaded"), played);
		assertTrue(vars(mc.serverPlayer()).canmovewithgun);
		assertFalse(mc.drawn.contains("Loading..."));

		// With realistic reload off, one bullet in the inventory lets the loaded musket fire once,
		// posting "shoot" to chat.
		give("hpw:revolver_bullet", 1);
		mc.useItem();
		mc.releaseUseItem();
		assertEquals("hpw:musket_item", heldId());
		assertEquals("shoot", mc.chat.get(mc.chat.size() - 1));

		// The musket is swapped for paper partway through a new load. After the full time has
		// passed, the paper must still be held, so loading does not replace an item no longer
		// held.
		mc.swing();
		ticks(20);
		hold("minecraft:paper");
		ticks(80);
		assertEquals("minecraft:paper", heldId());
	}
}
