/*
 * Stand-in for the Bukkit server API (not served by any registry): an online player with a
 * scoreboard.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer {
	/**
	 * Bukkit players share the main board by default.
	 */
	private final Scoreboard scoreboard = new Scoreboard();

	public Player(String name, UUID uuid) {
		super(name, uuid);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}
