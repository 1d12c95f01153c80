/*
 * Tests cannon wielding. Each test summons a cannon at (10, 64, 20) with a chosen facing, stands
 * the player beside it and interacts. It then checks the seat position, the wielding variables on
 * both the server player and the client player, arrow-key flags, the overlay and rendered model,
 * and letting go with a second interaction. Further tests cover a cannon already wielded by
 * someone nearby and arrow keys pressed while not wielding or while a screen is open.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.entity.CannonEntity;
import dev.zalberex.hpw.init.HpwModEntities;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class CannonTest extends GameTestBase {
	/**
	 * These are the GLFW key codes for the four arrow keys, as passed to mc.key.
	 */
	private static final int UP = 265, DOWN = 264, LEFT = 263, RIGHT = 262;

	/**
	 * The yaw is written through m_146922_ and into both f_20885_ and f_20883_. The cannon is then
	 * added to the server level, and the client is synced so that client-side checks see it.
	 */
	private CannonEntity summon(float yaw) {
		CannonEntity cannon = HpwModEntities.CANNON.get().m_20615_(mc.server().m_129783_());
		cannon.m_6034_(10, 64, 20);
		cannon.m_146922_(yaw);
		cannon.f_20885_ = cannon.f_20883_ = yaw;
		mc.server().m_129783_().m_7967_(cannon);
		mc.syncFromServer();
		return cannon;
	}

	/**
	 * Only x and z are compared, within 1e-9; y is not checked.
	 */
	private void assertAt(Player player, double x, double z) {
		assertEquals(x, player.m_20185_(), 1e-9);
		assertEquals(z, player.m_20189_(), 1e-9);
	}

	@Test
	void wieldAimAndLetGo() {
		// Facing 180 with the player east of the cannon at x 11 puts the seat at (10.6, 20.5). The
		// theWielderIsSeated cases cover the other sides and facings.
		CannonEntity cannon = summon(180);
		cannon.m_146926_(10);
		mc.stand(11, 64, 20, 0, 0);
		mc.interact(cannon.m_19879_());
		assertAt(mc.serverPlayer(), 10.6, 20.5);
		assertAt(mc.f_91074_, 10.6, 20.5);
		// Each variable is checked on the server player and on the client player, so syncing to
		// the client is tested as well.
		for (Player side : List.of(mc.serverPlayer(), mc.f_91074_)) {
			assertTrue(vars(side).WieldingCannon);
			assertEquals(10.6, vars(side).LoadingX, 1e-9);
			assertEquals(20.5, vars(side).LoadingZ, 1e-9);
			assertEquals(180, vars(side).CannonYaw);
			assertEquals(10, vars(side).CannonPitch);
		}
		mc.render();
		assertTrue(mc.drawn.contains("Wielding cannon"));

		// Each key is pressed alone, so exactly its own flag must be true. After release, all four
		// server flags must be false again.
		for (int key : new int[] {UP, DOWN, LEFT, RIGHT}) {
			mc.key(key, 1);
			for (Player side : List.of(mc.serverPlayer(), mc.f_91074_))
				assertEquals(List.of(key == UP, key == DOWN, key == LEFT, key == RIGHT),
						List.of(vars(side).CannonUp, vars(side).CannonDown, vars(side).CannonLeft, vars(side).CannonRight));
			mc.key(key, 0);
			assertFalse(vars(mc.serverPlayer()).CannonUp || vars(mc.serverPlayer()).CannonDown || vars(mc.serverPlayer()).CannonLeft || vars(mc.serverPlayer()).CannonRight);
		}

		// The expected xRot 0.175 and yRot 0.524 equal 10 and 30 degrees in radians.
		cannon.f_20885_ = 210;
		mc.syncFromServer();
		mc.render();
		for (String part : List.of("rightwheel", "leftwheel", "chassis"))
			assertTrue(mc.rendered.stream().anyMatch(line -> line.contains(" " + part + " (")), part);
		assertTrue(mc.rendered.stream().anyMatch(line -> line.contains(" cannon (7 cubes) xRot 0.175 yRot 0.524")), mc.rendered.toString());

		// A second interaction with the same cannon ends wielding on both sides.
		mc.interact(cannon.m_19879_());
		assertFalse(vars(mc.serverPlayer()).WieldingCannon);
		assertFalse(vars(mc.f_91074_).WieldingCannon);
	}

	@Test
	void theWielderIsSeatedBesideTheCannonByItsFacing() {
		// Each row is yaw, stand x, stand z, expected x, expected z. For yaw 180 and 0 the seat x
		// is 10 ± 0.6 toward the side the player stood on, and z is 20.5 or 19.5. For yaw 90 and
		// 270 the offsets swap axes: z is 20 ± 0.6 by side, and x is 10.5 or 9.5.
		double[][] cases = { // yaw, stand x, stand z, expected x, expected z
				{180, 11, 20, 10.6, 20.5}, {180, 9, 20, 9.4, 20.5}, {0, 11, 20, 10.6, 19.5}, {0, 9, 20, 9.4, 19.5},
				{90, 10, 21, 10.5, 20.6}, {90, 10, 19, 10.5, 19.4}, {270, 10, 21, 9.5, 20.6}, {270, 10, 19, 9.5, 19.4}};
		for (double[] c : cases) {
			CannonEntity cannon = summon((float) c[0]);
			mc.stand(c[1], 64, c[2], 0, 0);
			mc.interact(cannon.m_19879_());
			assertAt(mc.serverPlayer(), c[3], c[4]);
			// LoadingZ must match the z the player was seated at.
			assertEquals(c[4], vars(mc.serverPlayer()).LoadingZ, 1e-9);
			// Each case lets go and passes its cannon to m_146870_ before the next case summons a
			// new one.
			mc.interact(cannon.m_19879_());
			cannon.m_146870_();
		}
	}

	@Test
	void aCannonSomeoneNearbyWieldsIsTaken() {
		CannonEntity cannon = summon(180);
		// The other player is placed exactly on the seat, at (10.6, 64, 20.5), and marked as
		// wielding. The interaction should then only set CannonLoaded, and it must not move the
		// player or make them a wielder.
		ServerPlayer other = new ServerPlayer(mc.server().m_129783_(), "Alex");
		other.m_6034_(10.6, 64, 20.5);
		mc.server().m_129783_().m_7967_(other);
		vars(other).WieldingCannon = true;
		mc.stand(11, 64, 21, 0, 0);
		mc.interact(cannon.m_19879_());
		assertTrue(vars(mc.serverPlayer()).CannonLoaded);
		assertFalse(vars(mc.serverPlayer()).WieldingCannon);
		assertAt(mc.serverPlayer(), 11, 21);
	}

	@Test
	void arrowKeysSetNothingUnlessWieldingAndAreIgnoredUnderAScreen() {
		// With no cannon wielded, arrow keys set no flag on either side.
		mc.key(UP, 1);
		mc.key(LEFT, 1);
		assertFalse(vars(mc.serverPlayer()).CannonUp || vars(mc.f_91074_).CannonUp || vars(mc.serverPlayer()).CannonLeft);

		CannonEntity cannon = summon(180);
		mc.stand(11, 64, 20, 0, 0);
		mc.interact(cannon.m_19879_());
		// Using the flintlock pistol opens its screen, and arrow keys pressed under that screen
		// must be ignored even though the player is wielding.
		hold("hpw:flintlock_pistol");
		mc.useItem();
		mc.key(RIGHT, 1);
		assertFalse(vars(mc.serverPlayer()).CannonRight || vars(mc.f_91074_).CannonRight);
	}
}
