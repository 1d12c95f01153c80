/*
 * Declares the mod's items in a Forge DeferredRegister under the namespace hpw, one lazy
 * RegistryObject handle per item. Each supplier builds its item only when the item registry is
 * filled. REGISTRY has to be registered on the mod event bus for any entry to exist. Calling get()
 * on a handle before then fails.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.item.FlintlockItem;
import dev.zalberex.hpw.item.FlintlockPistolItem;
import dev.zalberex.hpw.item.HandCannonItem;
import dev.zalberex.hpw.item.MusketItem;
import dev.zalberex.hpw.item.MusketItemItem;
import dev.zalberex.hpw.item.RevolverBulletItem;
import dev.zalberex.hpw.item.RevolverItem;
import dev.zalberex.hpw.item.RevolverItemItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HpwModItems {
	/**
	 * The hpw namespace prefixes every id below, so the first entry becomes hpw:flintlock.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "hpw");
	/**
	 * HpwModTabs reads this entry's item to build its creative tab icon, so it must stay
	 * registered.
	 */
	public static final RegistryObject<Item> FLINTLOCK = REGISTRY.register("flintlock", () -> new FlintlockItem());
	public static final RegistryObject<Item> FLINTLOCK_PISTOL = REGISTRY.register("flintlock_pistol",
			() -> new FlintlockPistolItem());
	public static final RegistryObject<Item> REVOLVER_BULLET = REGISTRY.register("revolver_bullet",
			() -> new RevolverBulletItem());
	public static final RegistryObject<Item> REVOLVER_ITEM = REGISTRY.register("revolver_item",
			() -> new RevolverItemItem());
	public static final RegistryObject<Item> REVOLVER = REGISTRY.register("revolver", () -> new RevolverItem());
	public static final RegistryObject<Item> MUSKET_ITEM = REGISTRY.register("musket_item", () -> new MusketItemItem());
	public static final RegistryObject<Item> MUSKET = REGISTRY.register("musket", () -> new MusketItem());
	public static final RegistryObject<Item> HAND_CANNON = REGISTRY.register("hand_cannon", () -> new HandCannonItem());
}
