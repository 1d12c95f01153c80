// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.event;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
	private final Class<T> type;
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(Class<T> type, T object) {
		this.type = type;
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		// A duplicate key silently replaces the earlier provider here; Forge throws
		// IllegalStateException instead.
		capabilities.put(key, provider);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
		return capabilities;
	}

	@Override
	public Type getGenericType() {
		return type;
	}
}
