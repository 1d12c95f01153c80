// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air");
	public static final Item f_42403_ = register("gunpowder");
	public static final Item f_42516_ = register("paper");
	public static final Item f_42749_ = register("iron_nugget");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties());
		item.setRegistryName("minecraft:" + name);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
