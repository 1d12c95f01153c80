// Stand-in for Forge 40 (Minecraft 1.18.2): a plain replacement, only what its mods call.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners are the @SubscribeEvent methods of a registered class (static) or object (instance),
 * called in registration order. A post walks a snapshot, so a listener registered while an event
 * is posted first hears the next post.
 */
public class IEventBus {
	private record Listener(Object owner, Object target, Method method, Class<?> eventType, Type genericArgument) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1)
				continue;
			method.setAccessible(true);
			Type parameter = method.getGenericParameterTypes()[0];
			Type generic = parameter instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
			synchronized (listeners) {
				listeners.add(new Listener(target, isClass ? null : target, method, method.getParameterTypes()[0], generic));
			}
		}
	}

	public void unregister(Object target) {
		synchronized (listeners) {
			listeners.removeIf(l -> l.owner == target);
		}
	}

	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (listeners) {
			snapshot = new ArrayList<>(listeners);
		}
		for (Listener l : snapshot) {
			if (!l.eventType.isInstance(event) || !genericMatches(l.genericArgument, event.getGenericType()))
				continue;
			try {
				l.method.invoke(l.target, event);
			} catch (ReflectiveOperationException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				if (cause instanceof RuntimeException r)
					throw r;
				throw new RuntimeException(cause);
			}
		}
		return false;
	}

	private static boolean genericMatches(Type wanted, Type posted) {
		if (wanted == null || posted == null)
			return true;
		Type raw = wanted instanceof ParameterizedType p ? p.getRawType() : wanted;
		return !(raw instanceof Class<?>) || raw.equals(posted);
	}
}
