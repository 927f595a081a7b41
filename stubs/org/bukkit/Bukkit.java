/*
 * Stand-in for the Bukkit server API (not served by any registry): the static entry to the one
 * running server.
 */
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server = null;

	private Bukkit() {
	}

	public static void setServer(Server server) {
		// Unlike Bukkit, a second call replaces the server.
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static OfflinePlayer getOfflinePlayer(UUID uuid) {
		return server.getOfflinePlayer(uuid);
	}

	public static File getWorldContainer() {
		return server.getWorldContainer();
	}
}
