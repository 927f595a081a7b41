/*
 * Keeps a reference to the plugin it was built for and has no other state or behaviour.
 */
package be.velledex.placeholderhookcore.config;

import org.bukkit.plugin.Plugin;

/**
 * Changelog of the plugin
 */
public class ChangelogManager {
	private Plugin plugin = null;

	public ChangelogManager(Plugin plugin) {
		this.plugin = plugin;
	}
}
