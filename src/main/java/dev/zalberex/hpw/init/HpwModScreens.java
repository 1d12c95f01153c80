/*
 * Registers on the client which screen opens for each of three menu types from HpwModMenus.
 * RevolverGUIScreen, FlintlockGUIScreen and MusketGUIScreen are built through their constructors
 * when the matching menu is opened.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.client.gui.FlintlockGUIScreen;
import dev.zalberex.hpw.client.gui.MusketGUIScreen;
import dev.zalberex.hpw.client.gui.RevolverGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the three registrations later on the main thread, not on the parallel
		// setup worker that delivers this event.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(HpwModMenus.REVOLVER_GUI, RevolverGUIScreen::new);
			MenuScreens.m_96206_(HpwModMenus.FLINTLOCK_GUI, FlintlockGUIScreen::new);
			MenuScreens.m_96206_(HpwModMenus.MUSKET_GUI, MusketGUIScreen::new);
		});
	}
}
