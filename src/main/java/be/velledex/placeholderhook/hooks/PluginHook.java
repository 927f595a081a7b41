package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.logging.MessageLogger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;

/**
 * A plugin that the placeholders are handed to
 */
public abstract class PluginHook {
	/**
	 * Hooks by plugin name, so loading them again replaces rather than adds
	 */
	private static final Map<String, PluginHook> hooks = new LinkedHashMap<String, PluginHook>();
	/**
	 * Set by setManager; enableHooks dereferences it, so it must be set before hooks are enabled.
	 */
	private static PlaceholderHookManager manager = null;
	private String name = "";
	private boolean showActionPlaceholders = false;
	private boolean showOnlinePlaceholders = false;
	/**
	 * With all three options left false, a hook gets only plain placeholders, such as {shown} from
	 * the Tab source.
	 */
	private boolean showBukkitPlayers = false;

	/**
	 * What a hook attaches to
	 */
	public enum PluginType {
		PLUGIN
	}

	/**
	 * Set up the hook
	 *
	 * @param type What the hook attaches to
	 * @param name Name of the plugin
	 */
	public void setup(PluginType type, String name) {
		// The name is both the map key and the plugin looked up on enable, so it must be the exact
		// plugin name.
		this.name = name;
		synchronized (hooks) {
			// A second hook with the same name replaces the first but keeps its place in iteration
			// order.
			hooks.put(name, this);
		}
	}

	/**
	 * Configure the hook before it is registered
	 */
	public abstract void configure();

	/**
	 * Set the placeholders that the hook is given
	 *
	 * @param showActionPlaceholders Show action placeholders
	 * @param showOnlinePlaceholders Show online placeholders
	 * @param showBukkitPlayers      Show placeholders that require a player
	 */
	public void setPlaceholderOptions(boolean showActionPlaceholders, boolean showOnlinePlaceholders,
			boolean showBukkitPlayers) {
		this.showActionPlaceholders = showActionPlaceholders;
		this.showOnlinePlaceholders = showOnlinePlaceholders;
		this.showBukkitPlayers = showBukkitPlayers;
	}

	/**
	 * Register the placeholders with the plugin
	 *
	 * @param placeholders Placeholders
	 * @param manager      Placeholder hook manager
	 */
	public abstract void register(List<String> placeholders, PlaceholderHookManager manager);

	/**
	 * Configure and register each hook whose plugin is enabled
	 */
	public static void enableHooks() {
		synchronized (hooks) {
			for (PluginHook hook : hooks.values()) {
				// Hooks whose plugin is not enabled now are skipped until enableHooks runs again.
				if (Bukkit.getPluginManager().isPluginEnabled(hook.name)) {
					MessageLogger.info("Hooking into " + hook.name + " ...");
					// configure runs before the options are read, so options it sets apply to this
					// registration.
					hook.configure();
					// Each run registers again; the reload test counts one "Hooking into" line per
					// run.
					hook.register(manager.getPlaceholders(hook.showActionPlaceholders,
							hook.showOnlinePlaceholders, hook.showBukkitPlayers), manager);
				}
			}
		}
	}

	public static void setManager(PlaceholderHookManager manager) {
		PluginHook.manager = manager;
	}

	public static PlaceholderHookManager getManager() {
		return manager;
	}
}
