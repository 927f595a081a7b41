package be.velledex.placeholderhookcore.config;

import be.velledex.placeholderhookcore.logging.MessageLogger;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps config.yml in the plugin's data folder at the current config version
 */
public class ConfigManager {
	/**
	 * The "config" version of the default config.yml
	 */
	private static final int CONFIG_VERSION = 1;
	/**
	 * Null until a ConfigLoader has run.
	 */
	private static YamlConfiguration config = null;
	/**
	 * Package-private so ConfigLoader can read it; set only by the constructor.
	 */
	static File configFile = null;

	/**
	 * Write the default config.yml when there is none, or when its version differs
	 *
	 * @param plugin  Plugin
	 * @param version Config version
	 */
	public ConfigManager(JavaPlugin plugin, int version) {
		this(plugin, version, false);
	}

	/**
	 * Write the default config.yml when there is none, or, out of sync mode, when its version
	 * differs
	 *
	 * @param plugin  Plugin
	 * @param version Config version
	 * @param sync    Sync mode: the file is synced and is loaded as it is
	 */
	public ConfigManager(JavaPlugin plugin, int version, boolean sync) {
		configFile = new File(plugin.getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			// false: never overwrites, although the file was just found missing.
			plugin.saveResource("config.yml", false);
		} else if (!sync && YamlConfiguration.loadConfiguration(configFile).getInt("config") != version) {
			MessageLogger.warning("&cThe configuration version differs, the configuration is reset!");
			// Overwrites the whole file, losing every setting in it.
			plugin.saveResource("config.yml", true);
		}
	}

	/**
	 * Get the current config version
	 *
	 * @return Config version
	 */
	public static int getConfigVersion() {
		// Returns the constant, not the version given to the constructor.
		return CONFIG_VERSION;
	}

	/**
	 * Get the loaded configuration
	 *
	 * @return Configuration
	 */
	public static YamlConfiguration getConfig() {
		return config;
	}

	static void setConfig(YamlConfiguration config) {
		ConfigManager.config = config;
	}
}
