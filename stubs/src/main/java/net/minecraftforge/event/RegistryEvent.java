// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.event;

import java.lang.reflect.Type;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
	public static class Register<T extends ForgeRegistryEntry<T>> extends RegistryEvent {
		private final IForgeRegistry<T> registry;
		private final Class<?> type;

		/**
		 * The generic type is taken as passed; Forge derives it from the registry's supertype.
		 */
		public Register(Class<?> type, IForgeRegistry<T> registry) {
			this.type = type;
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry() {
			return registry;
		}

		@Override
		public Type getGenericType() {
			return type;
		}
	}
}
