/*
 * Holds the creative tab for the mod's items. TAB_MUSKETEERS stays null until load() is called, so
 * any code that reads it must run afterwards.
 */
package dev.zalberex.hpw.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HpwModTabs {
	public static CreativeModeTab TAB_MUSKETEERS;

	public static void load() {
		TAB_MUSKETEERS = new CreativeModeTab("tabmusketeers") {
			// The icon stack is built from FLINTLOCK on each call, so that item must be registered
			// by then. hasSearchBar returning false gives the tab no search field.
			public ItemStack m_6976_() {
				return new ItemStack(HpwModItems.FLINTLOCK.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
