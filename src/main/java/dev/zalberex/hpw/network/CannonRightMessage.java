/*
 * Carries a cannon right-key event and dispatches it for the player who sent it. Each message is a
 * type plus pressedms, written as two ints in that order. The handler queues pressAction on the
 * main thread with the sender: type 0 runs the right key-pressed procedure and type 1 the right
 * key-released one. registerMessage adds the class to the mod channel during common setup.
 */
package dev.zalberex.hpw.network;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.procedures.CannonRightOnKeyPressedProcedure;
import dev.zalberex.hpw.procedures.CannonRightOnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CannonRightMessage {
	/**
	 * type distinguishes a press (0) from a release (1). pressedms rides along in the same packet.
	 */
	int type, pressedms;

	public CannonRightMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type then pressedms, the same order buffer() writes them.
	 */
	public CannonRightMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CannonRightMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CannonRightMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedures change player capability state, so they are deferred to the main thread
		// through enqueueWork rather than run on the network thread.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only 0 and 1 are recognised; any other type leaves the player unchanged.
		if (type == 0) {
			CannonRightOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			CannonRightOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Adds this message to the channel at common setup, with its encoder, decoder and handler.
		HpwMod.addNetworkMessage(CannonRightMessage.class, CannonRightMessage::buffer, CannonRightMessage::new, CannonRightMessage::handler);
	}
}
