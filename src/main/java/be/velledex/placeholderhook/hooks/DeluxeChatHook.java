/*
 * Hooks into DeluxeChat with all three placeholder options on. Registering creates a
 * DeluxeChatListener bound to the base plugin instance and to the manager that PluginHook holds.
 */
package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhook.listeners.DeluxeChatListener;
import be.velledex.placeholderhookcore.BasePlugin;

import java.util.List;

public class DeluxeChatHook extends PluginHook {

	public DeluxeChatHook() {
		setup(PluginType.PLUGIN, "DeluxeChat");
	}

	@Override
	public void configure() {
		setPlaceholderOptions(true, true, true);
	}

	@Override
	public void register(List<String> placeholders, PlaceholderHookManager manager) {
		// Uses the inherited getManager(), the value set by PluginHook.setManager in loadHooks,
		// rather than the manager argument.
		new DeluxeChatListener(BasePlugin.getInstance(), getManager());
	}
}
