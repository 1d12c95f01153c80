// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;
	boolean registered;

	Capability(String name) {
		this.name = name;
	}

	public boolean isRegistered() {
		return registered;
	}
}
