package be.velledex.placeholderhookcore.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * A listener that registers itself for the plugin
 */
public abstract class BaseListener implements Listener {

	/**
	 * Registers on construction, so every instance adds another set of handlers.
	 */
	public BaseListener(Plugin plugin) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
}
