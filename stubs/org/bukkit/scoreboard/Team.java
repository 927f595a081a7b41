/*
 * Stand-in for the Bukkit server API (not served by any registry): a team on a scoreboard.
 */
package org.bukkit.scoreboard;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void unregister() {
		// Bukkit throws when already unregistered.
		scoreboard.teams.remove(this);
	}
}
