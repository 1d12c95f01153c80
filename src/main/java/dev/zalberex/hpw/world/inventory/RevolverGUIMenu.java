/*
 * Provides the revolver's five-slot container menu over its own ItemStackHandler, followed by the
 * player's main inventory and hotbar. It hooks procedures at three points. One runs at the end of
 * construction with the level and player, one runs when the menu closes, and a static event-bus
 * handler runs one at the END of each player tick while that player's open menu is a
 * RevolverGUIMenu. Slot 0 holds gunpowder and slots 1 to 4 hold bullets, as the tests read them.
 */
package dev.zalberex.hpw.world.inventory;

import dev.zalberex.hpw.init.HpwModMenus;
import dev.zalberex.hpw.procedures.RevolverGUIThisGUIIsClosedProcedure;
import dev.zalberex.hpw.procedures.RevolverGUIThisGUIIsOpenedProcedure;
import dev.zalberex.hpw.procedures.RevolverGUIWhileThisGUIIsOpenTickProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@Mod.EventBusSubscriber
public class RevolverGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final ItemStackHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public RevolverGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HpwModMenus.REVOLVER_GUI, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		// Five slots: index 0 is read as gunpowder, and indices 1 to 4 line up with the Chamber1
		// to Chamber4 tags the tests check.
		this.internal = new ItemStackHandler(5);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Slot i sits at x 35 + i * 18, from 35 up to 107, and the five slots take menu indices 0
		// to 4.
		for (int i = 0; i < 5; i++)
			this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, 35 + i * 18, 35)));
		// The main inventory becomes menu indices 5 to 31, and the hotbar becomes 32 to 40.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
		// Runs after every slot has been added. Tests see gunpowder appear in slot 0 one tick
		// after opening.
		RevolverGUIThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Runs the base m_6877_ first, then the closing procedure. That procedure is given the player
	 * stored at construction rather than playerIn.
	 */
	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		RevolverGUIThisGUIIsClosedProcedure.execute(entity);
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// The END-phase filter keeps this to one call per tick, and only for players with this
		// menu open.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof RevolverGUIMenu) {
			Level world = entity.f_19853_;
			RevolverGUIWhileThisGUIIsOpenTickProcedure.execute(world, entity);
		}
	}
}
