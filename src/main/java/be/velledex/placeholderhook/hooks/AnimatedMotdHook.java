/*
 * Hooks into AnimatedMOTD-Bukkit with all placeholder options off. Registering passes the
 * placeholder list and the manager to AnimatedMotdParser, which installs the actual variable
 * parser.
 */
package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;

import java.util.List;

public class AnimatedMotdHook extends PluginHook {

	public AnimatedMotdHook() {
		setup(PluginType.PLUGIN, "AnimatedMOTD-Bukkit");
	}

	@Override
	public void configure() {
		setPlaceholderOptions(false, false, false);
	}

	@Override
	public void register(List<String> placeholders, PlaceholderHookManager manager) {
		AnimatedMotdParser.registerParser(placeholders, manager);
	}
}
