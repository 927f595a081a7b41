/*
 * Stand-in for the Bukkit server API (not served by any registry): loads plugins from their
 * plugin.yml, enables and disables them, and hands events to the listeners they register.
 */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<Plugin> plugins = new CopyOnWriteArrayList<Plugin>();
	private final Map<Listener, Plugin> listeners = new ConcurrentHashMap<Listener, Plugin>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Creates the main class of a plugin.yml (a plain JavaPlugin when it names none) and gives it
	 * its description and data folder.
	 */
	public Plugin loadPlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
		JavaPlugin plugin = description.getMain() == null ? new JavaPlugin()
				: (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description,
				new File(new File(server.getWorldContainer(), "plugins"), description.getName()));
		plugins.add(plugin);
		return plugin;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equalsIgnoreCase(name))
				return plugin;
		}
		return null;
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled())
			((JavaPlugin) plugin).setEnabled(true);
	}

	/**
	 * Disables the plugin and unregisters its listeners.
	 */
	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			((JavaPlugin) plugin).setEnabled(false);
			// Bukkit also cancels the plugin's scheduled tasks here; this stub leaves them.
			listeners.values().removeIf(owner -> owner == plugin);
		}
	}

	/**
	 * No check that the plugin is enabled, unlike Bukkit, which throws.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Calls each event handler of the registered listeners that takes this event.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException ex) {
						listeners.get(listener).getLogger().log(Level.SEVERE, "Could not pass event", ex);
					}
				}
			}
		}
	}
}
