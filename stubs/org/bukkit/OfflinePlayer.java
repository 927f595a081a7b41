/*
 * Stand-in for the Bukkit server API (not served by any registry): a player known by UUID.
 */
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
	private final String name;
	private final UUID uuid;

	public OfflinePlayer(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}
}
