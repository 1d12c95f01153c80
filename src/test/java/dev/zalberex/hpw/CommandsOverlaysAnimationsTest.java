/*
 * Tests world-wide switches, per-tick weapon flags, player animations, HUD overlays and the
 * creative tab. It covers the three commands, including invalid input and a game restart. It
 * checks the pistol and rifle flags as the held item changes tick by tick, and the order of the
 * rifle animations. It also checks when the "Loading..." and "Wielding cannon" overlays are drawn,
 * and the tab's icon and item order.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.init.HpwModTabs;
import dev.zalberex.hpw.network.HpwModVariables.MapVariables;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class CommandsOverlaysAnimationsTest extends GameTestBase {
	/**
	 * The order matches the commands realisticreload, forcereloading and sendammowarning, so one
	 * list compares all three switches.
	 */
	private static List<Boolean> switches(MapVariables vars) {
		return List.of(vars.requirereload, vars.ForceLoad, vars.sendreloadwarning);
	}

	@Test
	void theCommandsSetTheWorldSwitchesOnBothSidesAndTheyStay() {
		mc.command("/realisticreload true");
		mc.command("/forcereloading true");
		mc.command("/sendammowarning true");
		assertEquals(List.of(true, true, true), switches(MapVariables.get(mc.server().m_129783_())));
		assertEquals(List.of(true, true, true), switches(MapVariables.get(mc.f_91073_)));

		// An argument that is not a boolean gets a chat error and leaves the stored value true.
		mc.command("/realisticreload maybe");
		assertTrue(mc.chat.get(mc.chat.size() - 1).startsWith("[error] \"maybe\" is not a boolean"));
		assertTrue(MapVariables.get(mc.server().m_129783_()).requirereload);

		mc.stop();
		// The client copy is cleared before restarting, so the checks below only pass if the value
		// is loaded again and sent from the server.
		MapVariables.get(mc.f_91073_).requirereload = false;
		// The restart reuses the same gameDir, so the world's saved data carries over.
		mc = Minecraft.start(gameDir, "Steve");
		assertEquals(List.of(true, true, true), switches(MapVariables.get(mc.server().m_129783_())));
		assertEquals(List.of(true, true, true), switches(MapVariables.get(mc.f_91073_)));
	}

	@Test
	void theWeaponClassFlagsFollowTheHeldItemOnEveryTick() {
		// The flags are checked on both sides after each of four ticks, so they must be set again
		// on every tick, not only once.
		hold("hpw:flintlock");
		for (int i = 0; i < 4; i++) {
			ticks(1);
			for (Player side : List.of(mc.serverPlayer(), mc.f_91074_))
				assertTrue(vars(side).holdingpistol && !vars(side).holdingrifle, "tick " + i);
		}
		hold("hpw:musket");
		ticks(2);
		assertTrue(vars(mc.serverPlayer()).holdingrifle && !vars(mc.serverPlayer()).holdingpistol);
		// Emptying the hand must clear both flags within one tick.
		hold(null);
		ticks(1);
		assertFalse(vars(mc.serverPlayer()).holdingrifle || vars(mc.serverPlayer()).holdingpistol);
	}

	@Test
	void theRifleAnimationsPlayInTheirOrder() {
		// musket_item plays muskethold. Switching to musket plays rifleaimin, which becomes
		// rifleaim after 10 more ticks, and emptying the hand then plays pistolaimunequip.
		hold("hpw:musket_item");
		ticks(2);
		assertEquals("muskethold", animation());
		hold("hpw:musket");
		ticks(1);
		assertEquals("rifleaimin", animation());
		ticks(10);
		assertEquals("rifleaim", animation());
		hold(null);
		ticks(1);
		assertEquals("pistolaimunequip", animation());

		// Emptying the hand from musket_item plays pistolholdunequip instead, so the unequip
		// animation depends on the item let go.
		hold("hpw:musket_item");
		ticks(2);
		hold(null);
		ticks(1);
		assertEquals("pistolholdunequip", animation());
	}

	@Test
	void theOverlaysShowOnlyUnderTheirConditions() {
		// With no screen open and canmovewithgun false, the loading overlay is drawn.
		vars(mc.f_91074_).canmovewithgun = false;
		mc.render();
		assertTrue(mc.drawn.contains("Loading..."));
		// Under realistic reload, using musket_item opens its screen, and the overlay is then
		// hidden even though canmovewithgun is false.
		hold("hpw:musket_item");
		mc.command("/realisticreload true");
		mc.useItem();
		vars(mc.f_91074_).canmovewithgun = false;
		mc.render();
		assertFalse(mc.drawn.contains("Loading..."));
		mc.closeScreen();
		vars(mc.f_91074_).canmovewithgun = true;
		mc.render();
		assertFalse(mc.drawn.contains("Loading..."));
		assertFalse(mc.drawn.contains("Wielding cannon"));
		// The cannon overlay depends only on the client's WieldingCannon flag.
		vars(mc.f_91074_).WieldingCannon = true;
		mc.render();
		assertTrue(mc.drawn.contains("Wielding cannon"));
	}

	@Test
	void theCreativeTabShowsTheFlintlockAndHoldsTheModsItems() {
		assertEquals("1 hpw:flintlock", HpwModTabs.TAB_MUSKETEERS.m_40787_().toString());
		// The list is compared in order, so the tab's item order is part of the check.
		assertEquals(List.of("flintlock", "flintlock_pistol", "revolver_bullet", "revolver_item", "revolver", "musket_item", "musket", "hand_cannon"),
				HpwModTabs.TAB_MUSKETEERS.items().stream().map(s -> s.m_41720_().getRegistryName().m_135815_()).toList());
	}
}
