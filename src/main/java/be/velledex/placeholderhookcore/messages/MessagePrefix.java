package be.velledex.placeholderhookcore.messages;

import be.velledex.placeholderhookcore.BasePlugin;

import org.bukkit.plugin.Plugin;

/**
 * The prefix of the plugin's messages
 */
public class MessagePrefix {

	/**
	 * Get the message prefix
	 *
	 * @param error  Error prefix instead of the normal one
	 * @param plugin Plugin, or null for this plugin
	 * @return Prefix with &amp; colour codes
	 */
	public static String get(boolean error, Plugin plugin) {
		// A null plugin falls back to BasePlugin.getInstance().
		if (plugin == null)
			plugin = BasePlugin.getInstance();
		// For PlaceholderHook with error true: "&8[&cPlaceholderHook&8] &r"; &r resets the colour
		// for the message.
		return "&8[" + (error ? "&c" : "&a") + plugin.getName() + "&8] &r";
	}
}
