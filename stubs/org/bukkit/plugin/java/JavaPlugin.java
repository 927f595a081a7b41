/*
 * Stand-in for the Bukkit server API (not served by any registry): the base of a plugin's main
 * class. A plugin.yml without a main class gets a plain JavaPlugin.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled = false;

	/**
	 * Called by the plugin manager when it loads the plugin.
	 */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	/**
	 * Called by the plugin manager: marks the plugin enabled, then runs onEnable, or marks it
	 * disabled, then runs onDisable.
	 */
	public final void setEnabled(boolean enabled) {
		// Runs even when the state is unchanged; Bukkit acts only on a change.
		this.enabled = enabled;
		if (enabled)
			onEnable();
		else
			onDisable();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	public final Server getServer() {
		return server;
	}

	/**
	 * The plugin's logger: writes "[level] [name] message" with colour codes left out.
	 */
	@Override
	public Logger getLogger() {
		Logger logger = Logger.getLogger(getName());
		if (logger.getUseParentHandlers()) {
			ConsoleHandler handler = new ConsoleHandler();
			handler.setFormatter(new Formatter() {
				@Override
				public String format(LogRecord record) {
					return "[" + record.getLevel() + "] [" + record.getLoggerName() + "] "
							+ record.getMessage().replaceAll("\u00A7[0-9a-fk-or]", "") + System.lineSeparator();
				}
			});
			logger.addHandler(handler);
			logger.setUseParentHandlers(false);
		}
		return logger;
	}

	/**
	 * Writes a resource of the plugin's jar into its data folder.
	 */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			if (replace || !file.exists()) {
				file.getParentFile().mkdirs();
				// A resource missing from the jar is not checked, unlike Bukkit, which throws
				// IllegalArgumentException.
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException ex) {
			getLogger().severe("Could not save " + name + ": " + ex);
		}
	}
}
