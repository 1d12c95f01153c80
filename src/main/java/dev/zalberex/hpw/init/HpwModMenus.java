/*
 * Builds the three menu types eagerly in static initialisers and collects them in a list.
 * registerContainers passes the whole list to the menu registry in one call when the mod-bus
 * registry event fires. Each factory receives the client's extra data; for example,
 * FlintlockPistolItem and MusketItemItem write a block position followed by a hand byte.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.world.inventory.FlintlockGUIMenu;
import dev.zalberex.hpw.world.inventory.MusketGUIMenu;
import dev.zalberex.hpw.world.inventory.RevolverGUIMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HpwModMenus {
	/**
	 * Has to be declared before the MenuType fields, because static initialisers run in source
	 * order and register adds to this list. If it were moved below them, the first register call
	 * would find it null.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();
	public static final MenuType<RevolverGUIMenu> REVOLVER_GUI = register("revolver_gui", (id, inv, extraData) -> new RevolverGUIMenu(id, inv, extraData));
	public static final MenuType<FlintlockGUIMenu> FLINTLOCK_GUI = register("flintlock_gui", (id, inv, extraData) -> new FlintlockGUIMenu(id, inv, extraData));
	public static final MenuType<MusketGUIMenu> MUSKET_GUI = register("musket_gui", (id, inv, extraData) -> new MusketGUIMenu(id, inv, extraData));

	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<T>(containerFactory);
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		// Passing new MenuType[0] lets toArray size the array to the list.
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}
