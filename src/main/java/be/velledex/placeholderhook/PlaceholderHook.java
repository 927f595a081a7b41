package be.velledex.placeholderhook;

import be.velledex.placeholderhookcore.BasePlugin;

import org.bukkit.plugin.PluginManager;

/**
 * PlaceholderHook.java
 * <p>
 * Main class of the plugin: hands the placeholders of the placeholder plugin to other plugins
 */
public class PlaceholderHook extends BasePlugin {
	private PlaceholderHookManager hookManager = null;

	@Override
	public void registerManagers() {
		super.registerManagers();
		// registerListeners dereferences this field, so registerManagers has to run before it.
		hookManager = new PlaceholderHookManager(this);
	}

	@Override
	public void registerListeners(PluginManager pm) {
		// The manager disables the plugin when there is no placeholder plugin
		if (isEnabled()) {
			hookManager.loadHooks();
			hookManager.enable();
		}
	}
}
