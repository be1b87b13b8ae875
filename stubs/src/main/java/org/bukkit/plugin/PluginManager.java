// Server API stand-in
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	/**
	 * Ignores the plugin and priorities, where Bukkit orders handlers by priority and refuses a
	 * plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
		for (Method handler : listener.getClass().getMethods())
			if (handler.isAnnotationPresent(EventHandler.class)) {
				final Class<?> type = handler.getParameterTypes()[0];
				handlers.add(event -> {
					if (type.isInstance(event))
						try {
							handler.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
				});
			}
	}

	public List<Listener> getListeners() { return listeners; }

	public void callEvent(Event event) { handlers.forEach(handler -> handler.accept(event)); }
}
