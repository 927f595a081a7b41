package be.velledex.placeholderhookcore.config;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Loads config.yml into the configuration that ConfigManager returns
 */
public class ConfigLoader {

	/**
	 * Load the configuration
	 *
	 * @param plugin Plugin
	 */
	public ConfigLoader(Plugin plugin) {
		// Reads the file set by ConfigManager, so a ConfigManager must be constructed first.
		ConfigManager.setConfig(YamlConfiguration.loadConfiguration(ConfigManager.configFile));
	}
}
