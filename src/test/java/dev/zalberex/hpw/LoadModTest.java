/*
 * Checks that loading the mod registers what it declares. That covers the items, entities, menus
 * and particle type, the creative tab by label, and the four key mappings in order. It also covers
 * the three command roots, a packet handler with exactly seven messages, and the player-variables
 * capability, which the server and client players must both carry.
 */
package dev.zalberex.hpw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalberex.hpw.network.HpwModVariables;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadModTest extends GameTestBase {
	@Test
	void loadingRegistersEverythingTheModDeclares() {
		// Each assertion passes the id as its message, so a failure names the missing entry.
		for (String item : List.of("flintlock", "flintlock_pistol", "revolver_bullet", "revolver_item", "revolver", "musket_item", "musket", "hand_cannon"))
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("hpw", item)), item);
		for (String entity : List.of("projectile_flintlock", "projectile_revolver", "projectile_musket", "cannon"))
			assertTrue(ForgeRegistries.ENTITIES.containsKey(new ResourceLocation("hpw", entity)), entity);
		for (String menu : List.of("flintlock_gui", "revolver_gui", "musket_gui"))
			assertTrue(ForgeRegistries.CONTAINERS.containsKey(new ResourceLocation("hpw", menu)), menu);
		assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(new ResourceLocation("hpw", "blood")));
		assertTrue(CreativeModeTab.TABS.stream().anyMatch(tab -> tab.getLabel().equals("tabmusketeers")));
		// The key mappings are compared as a list, so their registration order must stay down, up,
		// right, left.
		assertEquals(List.of("key.hpw.cannon_down", "key.hpw.cannon_up", "key.hpw.cannon_right", "key.hpw.cannon_left"),
				ClientRegistry.KEY_MAPPINGS.stream().map(k -> k.m_90860_()).toList());
		// Only the root names are checked, not the command arguments.
		assertTrue(mc.server().m_129892_().m_82094_().rootNames().containsAll(List.of("realisticreload", "forcereloading", "sendammowarning")));
		// The packet count is exact, so adding or removing a message breaks this test.
		assertEquals(7, HpwMod.PACKET_HANDLER.messageCount());
		assertTrue(HpwModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		// Both sides must carry the capability, since the other tests read variables from either
		// player.
		assertNotNull(vars(mc.serverPlayer()));
		assertNotNull(vars(mc.f_91074_));
	}
}
