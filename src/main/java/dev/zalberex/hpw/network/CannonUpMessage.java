/*
 * Carries a cannon up-key event and dispatches it for the sending player. A message stores a type
 * and pressedms and crosses the network as two ints in that order. The handler queues pressAction
 * on the main thread, where type 0 runs the up key-pressed procedure and type 1 the up
 * key-released procedure. registerMessage registers it with the mod channel in common setup.
 */
package dev.zalberex.hpw.network;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.procedures.CannonUpOnKeyPressedProcedure;
import dev.zalberex.hpw.procedures.CannonUpOnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CannonUpMessage {
	/**
	 * type: 0 means pressed, 1 means released. pressedms is also sent.
	 */
	int type, pressedms;

	public CannonUpMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Field order here must match buffer(): type, then pressedms.
	 */
	public CannonUpMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CannonUpMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CannonUpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is read inside the queued task, which runs on the main thread.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Each type value matches at most one branch; unknown values are ignored.
		if (type == 0) {
			CannonUpOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			CannonUpOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// One registration per message class, made during common setup.
		HpwMod.addNetworkMessage(CannonUpMessage.class, CannonUpMessage::buffer, CannonUpMessage::new, CannonUpMessage::handler);
	}
}
