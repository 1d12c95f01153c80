/*
 * Sets the mod up when it is constructed: loads the creative tabs, then attaches the item, entity
 * and particle deferred registers to the mod event bus so their entries get registered. It also
 * owns the mod's one network channel, and messages are added to that channel through
 * addNetworkMessage.
 */
package dev.zalberex.hpw;

import dev.zalberex.hpw.init.HpwModEntities;
import dev.zalberex.hpw.init.HpwModItems;
import dev.zalberex.hpw.init.HpwModParticleTypes;
import dev.zalberex.hpw.init.HpwModTabs;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("hpw")
public class HpwMod {
	public static final String MODID = "hpw";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report the same PROTOCOL_VERSION string,
	 * which is compared with equals in both directions.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next message id for registerMessage. Each addNetworkMessage call takes the current value and
	 * then increments it, so the first message gets 0 and the second gets 1. Ids therefore depend
	 * on registration order, which has to be the same on both sides.
	 */
	private static int messageID = 0;

	public HpwMod() {
		HpwModTabs.load();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// The deferred registers add nothing until they are registered on this bus.
		HpwModItems.REGISTRY.register(bus);
		HpwModEntities.REGISTRY.register(bus);
		HpwModParticleTypes.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
