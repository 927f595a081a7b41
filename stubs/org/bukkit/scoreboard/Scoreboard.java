/*
 * Stand-in for the Bukkit server API (not served by any registry): a player's scoreboard with
 * its objectives and teams.
 */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Scoreboard {
	final Set<Objective> objectives = new CopyOnWriteArraySet<Objective>();
	final Set<Team> teams = new CopyOnWriteArraySet<Team>();

	public Objective registerNewObjective(String name, String criteria) {
		// Duplicate names allowed; Bukkit throws IllegalArgumentException.
		Objective objective = new Objective(this, name);
		objectives.add(objective);
		return objective;
	}

	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.add(team);
		return team;
	}

	public Set<Objective> getObjectives() {
		return new HashSet<Objective>(objectives);
	}

	public Set<Team> getTeams() {
		return new HashSet<Team>(teams);
	}
}
