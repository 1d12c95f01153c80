/*
 * Tests revolver loading, cocking and firing. Under realistic reload, custom slot 0 takes
 * gunpowder and slots 1 to 4 fill Chamber1 to Chamber4. Swings toggle revolver_item and revolver,
 * and firing spawns a RevolverEntity, empties a chamber and counts shotsfired. Direct calls to the
 * fire check test empty pulls, which turn the chambers and raise the count up to a limit. Other
 * tests cover how closing the GUI updates shotsfired, and firing with realistic reload off.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.client.gui.RevolverGUIScreen;
import dev.zalberex.hpw.entity.RevolverEntity;
import dev.zalberex.hpw.procedures.RevolverCanUseRangedItemProcedure;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class RevolverTest extends GameTestBase {
	private long bullets() {
		return mc.server().m_129783_().entities().stream().filter(e -> e instanceof RevolverEntity).count();
	}

	/**
	 * The chambers string gives one T or F per chamber, in order, so "FTFT" sets only Chamber2 and
	 * Chamber4.
	 */
	private void holdRevolver(String id, String chambers, double shotsfired) {
		hold(id);
		ItemStack held = mc.serverPlayer().m_21205_();
		for (int i = 0; i < 4; i++)
			held.m_41784_().m_128379_("Chamber" + (i + 1), chambers.charAt(i) == 'T');
		held.m_41784_().m_128347_("shotsfired", shotsfired);
		mc.syncFromServer();
	}

	/**
	 * Reads the four chamber tags back into the same T/F form holdRevolver takes.
	 */
	private String chambers() {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= 4; i++)
			s.append(heldFlag("Chamber" + i) ? 'T' : 'F');
		return s.toString();
	}

	private double shotsfired() {
		return mc.serverPlayer().m_21205_().m_41784_().m_128459_("shotsfired");
	}

	private boolean canUse() {
		ServerPlayer p = mc.serverPlayer();
		return RevolverCanUseRangedItemProcedure.execute(p.f_19853_, p.m_20185_(), p.m_20186_(), p.m_20189_(), p);
	}

	@Test
	void loadCockUncockAndFire() {
		mc.command("/realisticreload true");
		hold("hpw:revolver_item");
		// Four bullets land in hotbar slot 1, next to the revolver held in slot 0.
		give("hpw:revolver_bullet", 4);
		mc.useItem();
		ticks(1);
		assertTrue(mc.f_91080_ instanceof RevolverGUIScreen);
		// After one tick the opening procedure has put a single gunpowder into custom slot 0.
		assertEquals("1 minecraft:gunpowder", mc.serverPlayer().f_36096_.f_38839_.get(0).m_7993_().toString());
		// With five GUI slots, menuSlotOf(5, 1) is 33, which picks up all four bullets.
		mc.clickSlot(menuSlotOf(5, 1), 0);
		// Button 1 puts one bullet into each chamber slot, 1 to 4, giving TTTT.
		for (int slot = 1; slot <= 4; slot++)
			mc.clickSlot(slot, 1);
		mc.closeScreen();
		assertNull(mc.f_91080_);
		assertEquals("TTTT", chambers());
		// The first swing cocks revolver_item into revolver with a click_on sound. The second
		// uncocks it, and a third cocks it again before firing.
		mc.swing();
		assertEquals("hpw:revolver", heldId());
		assertEquals("TTTT", chambers());
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("block.stone_button.click_on")));
		mc.swing();
		assertEquals("hpw:revolver_item", heldId());
		assertEquals("TTTT", chambers());
		mc.swing();
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		assertEquals("hpw:revolver_item", heldId());
		// One shot empties Chamber4, leaving TTTF, and raises shotsfired from 0 to 1.
		assertEquals("TTTF", chambers());
		assertEquals(1, shotsfired());
	}

	@Test
	void anEmptyPullTurnsTheChambersAndCountsUntilThePowderIsOut() {
		mc.command("/realisticreload true");
		// Chamber1 is empty, so the pull does not fire. It explodes, turns the pattern to TFTF,
		// raises shotsfired from 2 to 3 and uncocks.
		holdRevolver("hpw:revolver", "FTFT", 2);
		assertFalse(canUse());
		assertEquals("hpw:revolver_item", heldId());
		assertEquals("TFTF", chambers());
		assertEquals(3, shotsfired());
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("entity.generic.explode")));

		mc.shown.clear();
		// At shotsfired 4 an empty pull still turns the chambers but adds no count and makes no
		// explosion.
		holdRevolver("hpw:revolver", "TFTF", 4);
		assertFalse(canUse());
		assertEquals("FTFT", chambers());
		assertEquals(4, shotsfired());
		assertFalse(mc.shown.stream().anyMatch(s -> s.contains("explode")));

		// Chamber1 loaded with shotsfired 3 fires and stays cocked.
		holdRevolver("hpw:revolver", "TFTF", 3);
		assertTrue(canUse());
		assertEquals("hpw:revolver", heldId());
	}

	@Test
	void closingTheGuiResetsOrSpendsThePowder() {
		mc.command("/realisticreload true");
		// With shotsfired at 4, opening leaves the powder slot empty even though the player has
		// gunpowder.
		holdRevolver("hpw:revolver_item", "FFFF", 4);
		give("minecraft:gunpowder", 1);
		mc.useItem();
		ticks(1);
		assertTrue(mc.serverPlayer().f_36096_.f_38839_.get(0).m_7993_().m_41619_());
		mc.closeScreen();
		// Closing with slot 0 empty raises shotsfired from 4 to 5.
		assertEquals(5, shotsfired());

		// Putting the gunpowder into slot 0 before closing resets shotsfired to 0.
		mc.useItem();
		ticks(1);
		mc.clickSlot(menuSlotOf(5, 1), 0);
		mc.clickSlot(0, 0);
		mc.closeScreen();
		assertEquals(0, shotsfired());

		// At shotsfired 3, opening and closing leaves the count at 3.
		holdRevolver("hpw:revolver_item", "FFFF", 3);
		mc.useItem();
		ticks(1);
		mc.closeScreen();
		assertEquals(3, shotsfired());
	}

	@Test
	void withoutRealisticReloadTheGuiClosesAndEachShotUsesABullet() {
		mc.command("/realisticreload false");
		hold("hpw:revolver_item");
		// With realistic reload off, the revolver GUI closes on the next tick.
		mc.useItem();
		ticks(1);
		assertNull(mc.f_91080_);
		// The player's open menu is back to the one held in f_36095_.
		assertEquals(mc.serverPlayer().f_36095_, mc.serverPlayer().f_36096_);

		// Each shot uses one bullet from the inventory.
		hold("hpw:revolver");
		give("hpw:revolver_bullet", 1);
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		assertFalse(mc.serverPlayer().m_150109_().m_36063_(stack("hpw:revolver_bullet", 1)));

		// With no bullet left, nothing spawns, the revolver returns to revolver_item, and an
		// explosion with 15 large_smoke particles plays.
		hold("hpw:revolver");
		mc.shown.clear();
		mc.useItem();
		mc.releaseUseItem();
		assertEquals(1, bullets());
		assertEquals("hpw:revolver_item", heldId());
		assertTrue(mc.shown.stream().anyMatch(s -> s.contains("entity.generic.explode")));
		assertTrue(mc.shown.stream().anyMatch(s -> s.startsWith("particles: 15 minecraft:large_smoke")));
	}
}
