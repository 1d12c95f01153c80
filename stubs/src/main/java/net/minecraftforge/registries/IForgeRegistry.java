// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/** A registry by name. A registry made with a default factory makes unknown vanilla entries on demand. */
public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Function<ResourceLocation, V> vanillaFactory;

	public IForgeRegistry(Function<ResourceLocation, V> vanillaFactory) {
		this.vanillaFactory = vanillaFactory;
	}

	public synchronized void register(V value) {
		entries.put(value.getRegistryName(), value);
	}

	@SafeVarargs
	public final void registerAll(V... values) {
		for (V value : values)
			register(value);
	}

	public synchronized V getValue(ResourceLocation name) {
		V value = entries.get(name);
		if (value == null && vanillaFactory != null && name.m_135827_().equals("minecraft")) {
			value = vanillaFactory.apply(name);
			value.setRegistryName(name);
			entries.put(name, value);
		}
		return value;
	}

	public synchronized boolean containsKey(ResourceLocation name) {
		return entries.containsKey(name);
	}

	public synchronized Collection<V> getValues() {
		return entries.values();
	}
}
