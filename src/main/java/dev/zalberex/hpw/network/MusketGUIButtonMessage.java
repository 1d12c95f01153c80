/*
 * Carries a GUI button press with an integer position and acts on it for the sending player. The
 * four ints travel in the order buttonID, x, y, z. The handler queues handleButtonAction on the
 * main thread. When buttonID is 0, that method runs RamRodUSeProcedure in the sender's level at
 * the message's position. registerMessage adds the type to the mod channel during common setup.
 */
package dev.zalberex.hpw.network;

import dev.zalberex.hpw.HpwMod;
import dev.zalberex.hpw.procedures.RamRodUSeProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MusketGUIButtonMessage {
	/**
	 * All fields are final, so a message cannot change once built or decoded.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decode order must match buffer(): buttonID, x, y, z.
	 */
	public MusketGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MusketGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MusketGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MusketGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The player comes from the network context; the position comes from the message, not
			// from where the player stands.
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Only button 0 has an action; any other ID is ignored.
		if (buttonID == 0) {
			RamRodUSeProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered once at common setup, like the other messages in this package.
		HpwMod.addNetworkMessage(MusketGUIButtonMessage.class, MusketGUIButtonMessage::buffer, MusketGUIButtonMessage::new, MusketGUIButtonMessage::handler);
	}
}
