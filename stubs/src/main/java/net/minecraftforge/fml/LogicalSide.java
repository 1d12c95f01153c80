// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
