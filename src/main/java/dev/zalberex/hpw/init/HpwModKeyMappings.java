/*
 * Defines four cannon direction key bindings. On the client, each press and each release becomes
 * two actions: a message sent through HpwMod.PACKET_HANDLER to the server, and the same
 * pressAction run locally with the client player. registerKeyBindings runs during client setup so
 * the bindings exist before key events arrive. Each direction keeps its own last-press timestamp,
 * written on press and read on release to report how long the key was held.
 */
package dev.zalberex.hpw.init;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.network.CannonDownMessage;
import dev.zalberex.hpw.network.CannonLeftMessage;
import dev.zalberex.hpw.network.CannonRightMessage;
import dev.zalberex.hpw.network.CannonUpMessage;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HpwModKeyMappings {
	/**
	 * Each mapping defaults to an arrow key, and all four share the category
	 * key.categories.musketeers_cannon. The first argument is the translation key shown in the
	 * controls list.
	 */
	public static final KeyMapping CANNON_DOWN = new KeyMapping("key.hpw.cannon_down", GLFW.GLFW_KEY_DOWN,
			"key.categories.musketeers_cannon");
	public static final KeyMapping CANNON_UP = new KeyMapping("key.hpw.cannon_up", GLFW.GLFW_KEY_UP,
			"key.categories.musketeers_cannon");
	public static final KeyMapping CANNON_RIGHT = new KeyMapping("key.hpw.cannon_right", GLFW.GLFW_KEY_RIGHT,
			"key.categories.musketeers_cannon");
	public static final KeyMapping CANNON_LEFT = new KeyMapping("key.hpw.cannon_left", GLFW.GLFW_KEY_LEFT,
			"key.categories.musketeers_cannon");

	/**
	 * Holds the System.currentTimeMillis value of the latest CANNON_DOWN press and starts at 0. It
	 * is read on release to compute the hold time; the three fields below do the same for their
	 * keys.
	 */
	private static long CANNON_DOWN_LASTPRESS = 0;

	private static long CANNON_UP_LASTPRESS = 0;

	private static long CANNON_RIGHT_LASTPRESS = 0;

	private static long CANNON_LEFT_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(CANNON_DOWN);
		ClientRegistry.registerKeyBinding(CANNON_UP);
		ClientRegistry.registerKeyBinding(CANNON_RIGHT);
		ClientRegistry.registerKeyBinding(CANNON_LEFT);
	}

	/**
	 * This nested subscriber gives no bus, so it listens on the default Forge event bus, where key
	 * input events are posted, rather than on the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Keys are acted on only while f_91080_ of the object returned by m_91087_ is null. At
			// any other time every event here is ignored and no timestamp changes.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// The raw key code is compared with the code of the binding's current key, so a
				// key changed in the controls menu is followed. Only press and release actions are
				// handled, and GLFW repeat events fall through.
				if (event.getKey() == CANNON_DOWN.getKey().m_84873_()) {
					if (event.getAction() == GLFW.GLFW_PRESS) {
						// Action 0 with duration 0 marks a press. The server gets the message, and
						// the client runs pressAction directly with the local player using the
						// same two arguments.
						HpwMod.PACKET_HANDLER.sendToServer(new CannonDownMessage(0, 0));
						CannonDownMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						CANNON_DOWN_LASTPRESS = System.currentTimeMillis();
					} else if (event.getAction() == GLFW.GLFW_RELEASE) {
						// Hold time is the difference of two millisecond clocks, cast to int. For
						// example, a press at 1000 and a release at 1350 send CannonDownMessage(1,
						// 350).
						int dt = (int) (System.currentTimeMillis() - CANNON_DOWN_LASTPRESS);
						HpwMod.PACKET_HANDLER.sendToServer(new CannonDownMessage(1, dt));
						CannonDownMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
				// The other three keys repeat the same pattern, each with its own message class
				// and timestamp. These are separate ifs rather than else-if, so every event is
				// tested against all four bindings.
				if (event.getKey() == CANNON_UP.getKey().m_84873_()) {
					if (event.getAction() == GLFW.GLFW_PRESS) {
						HpwMod.PACKET_HANDLER.sendToServer(new CannonUpMessage(0, 0));
						CannonUpMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						CANNON_UP_LASTPRESS = System.currentTimeMillis();
					} else if (event.getAction() == GLFW.GLFW_RELEASE) {
						int dt = (int) (System.currentTimeMillis() - CANNON_UP_LASTPRESS);
						HpwMod.PACKET_HANDLER.sendToServer(new CannonUpMessage(1, dt));
						CannonUpMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
				if (event.getKey() == CANNON_RIGHT.getKey().m_84873_()) {
					if (event.getAction() == GLFW.GLFW_PRESS) {
						HpwMod.PACKET_HANDLER.sendToServer(new CannonRightMessage(0, 0));
						CannonRightMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						CANNON_RIGHT_LASTPRESS = System.currentTimeMillis();
					} else if (event.getAction() == GLFW.GLFW_RELEASE) {
						int dt = (int) (System.currentTimeMillis() - CANNON_RIGHT_LASTPRESS);
						HpwMod.PACKET_HANDLER.sendToServer(new CannonRightMessage(1, dt));
						CannonRightMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
				if (event.getKey() == CANNON_LEFT.getKey().m_84873_()) {
					if (event.getAction() == GLFW.GLFW_PRESS) {
						HpwMod.PACKET_HANDLER.sendToServer(new CannonLeftMessage(0, 0));
						CannonLeftMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						CANNON_LEFT_LASTPRESS = System.currentTimeMillis();
					} else if (event.getAction() == GLFW.GLFW_RELEASE) {
						int dt = (int) (System.currentTimeMillis() - CANNON_LEFT_LASTPRESS);
						HpwMod.PACKET_HANDLER.sendToServer(new CannonLeftMessage(1, dt));
						CannonLeftMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
			}
		}
	}
}
