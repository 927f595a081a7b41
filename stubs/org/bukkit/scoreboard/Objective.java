/*
 * Stand-in for the Bukkit server API (not served by any registry): an objective on a scoreboard.
 */
package org.bukkit.scoreboard;

public class Objective {
	private final Scoreboard scoreboard;
	private final String name;

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void unregister() {
		// Bukkit throws when already unregistered.
		scoreboard.objectives.remove(this);
	}
}
