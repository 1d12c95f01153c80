/*
 * Gives the test classes shared setup and helpers. Each test starts its own game in a new
 * temporary folder, under the player name "Steve". The helpers place or add items on the server
 * player and then sync the client, so assertions on either side see the same state. Others read
 * player variables, the held item's tags and id, and the client player's current animation name.
 */
package dev.zalberex.hpw;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.zalberex.hpw.network.HpwModVariables;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game with the mod for each test, in a fresh world folder. */
public abstract class GameTestBase {
	/**
	 * JUnit makes a new directory for each test, so no world data is shared between tests.
	 */
	@TempDir
	protected Path gameDir;
	protected Minecraft mc;

	@BeforeEach
	void startGame() {
		mc = Minecraft.start(gameDir, "Steve");
	}

	/**
	 * The item is looked up by its registry id.
	 */
	protected static ItemStack stack(String id, int count) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
	}

	/**
	 * Writes inventory index 0 on the server player, which the tests treat as the held item. A
	 * null id puts the empty stack there, and the client is synced afterward.
	 */
	protected void hold(String id) {
		mc.serverPlayer().m_150109_().m_6836_(0, id == null ? ItemStack.f_41583_ : stack(id, 1));
		mc.syncFromServer();
	}

	/**
	 * Adds the stack through m_36054_, so where it lands is up to the inventory. The tests expect
	 * it to go to the next free hotbar slot after the held item.
	 */
	protected void give(String id, int count) {
		mc.serverPlayer().m_150109_().m_36054_(stack(id, count));
		mc.syncFromServer();
	}

	/** The menu slot that shows an inventory slot (hotbar 0 to 8, main 9 to 35) after the GUI's own slots. */
	protected int menuSlotOf(int guiSlots, int inventorySlot) {
		// Worked example with three GUI slots: hotbar 1 gives 3 + 27 + 1 = 31, main 9 gives 3, and
		// main 35 gives 29.
		return inventorySlot < 9 ? guiSlots + 27 + inventorySlot : guiSlots + inventorySlot - 9;
	}

	/**
	 * Returns null when the player has no such capability; LoadModTest checks that both players
	 * have it.
	 */
	protected static HpwModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(HpwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	protected boolean heldFlag(String key) {
		return mc.serverPlayer().m_21205_().m_41784_().m_128471_(key);
	}

	protected String heldId() {
		return mc.serverPlayer().m_21205_().m_41720_().getRegistryName().toString();
	}

	/** The animation the client player's hpw:player_animation layer is playing. */
	protected String animation() {
		// The cast assumes the stored layer is a ModifierLayer.
		ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(mc.f_91074_).get(new ResourceLocation("hpw", "player_animation"));
		// Returns null when the layer is not playing a KeyframeAnimationPlayer, and otherwise the
		// "name" entry of that animation's extra data.
		return layer.getAnimation() instanceof KeyframeAnimationPlayer playing ? (String) playing.getData().extraData().get("name") : null;
	}

	/**
	 * A count of 0 or less runs no ticks.
	 */
	protected void ticks(int n) {
		for (int i = 0; i < n; i++)
			mc.tick();
	}
}
