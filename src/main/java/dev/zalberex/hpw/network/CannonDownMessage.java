/*
 * Carries a cannon down-key event and dispatches it for the player who sent it. A message holds a
 * type and pressedms, sent as two ints in that order. On arrival the handler queues pressAction on
 * the main thread with the sender: type 0 runs the key-pressed procedure and type 1 the
 * key-released one. registerMessage adds this class to the mod's channel during common setup.
 */
package dev.zalberex.hpw.network;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.procedures.CannonDownOnKeyPressedProcedure;
import dev.zalberex.hpw.procedures.CannonDownOnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CannonDownMessage {
	/**
	 * type picks pressed (0) or released (1). pressedms is carried on the wire alongside it.
	 */
	int type, pressedms;

	public CannonDownMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads in exactly the order buffer() writes: type, then pressedms.
	 */
	public CannonDownMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CannonDownMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CannonDownMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the procedure off the network thread onto the main game thread before
		// the player's state is touched.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Two separate ifs on one int, so at most one branch runs and any other type value does
		// nothing.
		if (type == 0) {
			CannonDownOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			CannonDownOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Binds encoder, decoder and handler to this class during common setup.
		HpwMod.addNetworkMessage(CannonDownMessage.class, CannonDownMessage::buffer, CannonDownMessage::new, CannonDownMessage::handler);
	}
}
