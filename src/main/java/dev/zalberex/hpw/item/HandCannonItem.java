/*
 * Plain item listed in TAB_MUSKETEERS with no behaviour of its own.
 */
package dev.zalberex.hpw.item;

import dev.zalberex.hpw.init.HpwModTabs;

import net.minecraft.world.item.Item;

public class HandCannonItem extends Item {
	public HandCannonItem() {
		super(new Item.Properties().m_41491_(HpwModTabs.TAB_MUSKETEERS));
	}
}
