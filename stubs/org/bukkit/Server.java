/*
 * Stand-in for the Bukkit server (not served by any registry): a server in a folder, with its
 * plugin manager, scheduler and online players.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Player> players = new CopyOnWriteArrayList<Player>();

	/**
	 * @param folder The server's working folder; plugins live in its plugins folder
	 */
	public Server(File folder) {
		this.folder = folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public File getWorldContainer() {
		return folder;
	}

	/**
	 * A player joins the server.
	 */
	public Player join(String name) {
		Player player = new Player(name, UUID.nameUUIDFromBytes(name.getBytes()));
		players.add(player);
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players);
	}

	public OfflinePlayer getOfflinePlayer(UUID uuid) {
		for (Player player : players) {
			if (player.getUniqueId().equals(uuid))
				return player;
		}
		return new OfflinePlayer(null, uuid);
	}
}
