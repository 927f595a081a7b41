/*
 * Stand-in for the Bukkit server API (not served by any registry): a loaded plugin.
 */
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	File getDataFolder();

	Logger getLogger();
}
