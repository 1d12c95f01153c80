// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(List.of((ServerPlayer) target.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(Minecraft.m_91087_().server().m_6846_().m_11314_());
	}

	/**
	 * A plain list of players here; Forge's PacketTarget wraps a send function and a direction.
	 */
	public record PacketTarget(List<ServerPlayer> players) {
	}
}
