package be.velledex.placeholderhookcore.sync;

import be.velledex.placeholderhookcore.logging.MessageLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Copies the files of a folder that servers share into the plugin's data folder
 */
public class RemoteSync {
	private Plugin plugin = null;
	private String name = "";

	/**
	 * @param plugin Plugin
	 * @param name   Shared folder, in the server's working folder
	 */
	public RemoteSync(Plugin plugin, String name) {
		this.plugin = plugin;
		this.name = name;
	}

	/**
	 * Copy the files of name/plugin name/ into the plugin's data folder
	 */
	public void sync() {
		// With name "shared" this lists <world container>/shared/<plugin name>/.
		File[] files = new File(new File(Bukkit.getWorldContainer(), name), plugin.getName()).listFiles();
		// listFiles gives null for a missing folder or a plain file, so nothing is copied.
		if (files == null)
			return;
		plugin.getDataFolder().mkdirs();
		for (File file : files) {
			try {
				// Only top-level files are copied; subfolders are skipped.
				if (file.isFile()) {
					// Local files with the same name are overwritten.
					Files.copy(file.toPath(), new File(plugin.getDataFolder(), file.getName()).toPath(),
							StandardCopyOption.REPLACE_EXISTING);
					MessageLogger.info("Synced " + file.getName());
				}
			} catch (IOException ex) {
				MessageLogger.error("Unable to sync " + file.getName() + "!");
			}
		}
	}
}
