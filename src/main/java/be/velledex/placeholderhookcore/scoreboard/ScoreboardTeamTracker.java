/*
 * Static helpers that strip the objectives and teams whose lowercase names begin with "mvdwfb"
 * from a player's scoreboard, drop the team code stored for a player, and rebuild a table of color
 * prefixes. All of this state lives in static ConcurrentHashMaps, so it is shared by every
 * instance and thread. resetAll rebuilds the table first, then for each online player releases the
 * code and then clears the board.
 */
package be.velledex.placeholderhookcore.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.math.RandomUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * 
 * Scoreboard util class
 */
public class ScoreboardTeamTracker {

	private String label = "";
	private LinkedHashMap<String, Integer> teamIndexes = new LinkedHashMap<String, Integer>();

	/**
	 * Color prefix per key from 0 to 29, written only by initColorCodes.
	 */
	private static Map<Integer, String> colorCodes = new ConcurrentHashMap<Integer, String>();

	/**
	 * Player name to team code, with teamNames mapping that code to a team name. A release removes
	 * the entry from both maps.
	 */
	private static Map<String, Integer> playerTeamCodes = new ConcurrentHashMap<String, Integer>();
	private static Map<Integer, String> teamNames = new ConcurrentHashMap<Integer, String>();
	private static int randomSeed = RandomUtils.nextInt(1000);

	/**
	 * Clear the scoreboard for a player
	 * 
	 * @param player
	 *            The player to clear the scoreboard
	 */
	public static void clearScoreboard(Player player) {
		// A thrown exception is swallowed, which leaves any matches after the failure in place.
		try {
			Scoreboard sb = player.getScoreboard();
			for (Objective obj : sb.getObjectives()) {
				// Only a prefix match counts, compared after lowercasing, so "MvdwFB1" is removed
				// too.
				if (obj.getName().toLowerCase().startsWith("mvdwfb")) {
					obj.unregister();
				}
			}
			for (Team team : sb.getTeams()) {
				if (team.getName().toLowerCase().startsWith("mvdwfb")) {
					team.unregister();
				}
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Clear all boards for online players
	 */
	public static void resetAll() {
		// The table is rebuilt even when no players are online.
		initColorCodes();
		for (Player player : Bukkit.getOnlinePlayers()) {
			ScoreboardTeamTracker.releaseTeamCode(player);
			ScoreboardTeamTracker.clearScoreboard(player);
		}
	}

	/**
	 * Release the player team code
	 * 
	 * @param player
	 *            Player that needs to be release
	 */
	public static void releaseTeamCode(Player player) {
		try {
			if (playerTeamCodes.containsKey(player.getName())) {
				// The code is read before the name entry is removed, so that it can still key the
				// removal from teamNames.
				int teamCode = playerTeamCodes.get(player.getName());
				playerTeamCodes.remove(player.getName());
				teamNames.remove(teamCode);
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Initialize the scoreboard color codes
	 */
	private static void initColorCodes() {
		// Clearing first leaves exactly the thirty keys 0 to 29 after the rebuild.
		colorCodes.clear();
		colorCodes.put(0, ChatColor.RESET.toString());
		colorCodes.put(1, ChatColor.BLACK.toString());
		colorCodes.put(2, ChatColor.DARK_BLUE.toString());
		colorCodes.put(3, ChatColor.DARK_GREEN.toString());
		colorCodes.put(4, ChatColor.DARK_AQUA.toString());
		colorCodes.put(5, ChatColor.DARK_RED.toString());
		colorCodes.put(6, ChatColor.DARK_PURPLE.toString());
		colorCodes.put(7, ChatColor.GOLD.toString());
		colorCodes.put(8, ChatColor.GRAY.toString());
		colorCodes.put(9, ChatColor.DARK_GRAY.toString());
		colorCodes.put(10, ChatColor.BLUE.toString());
		colorCodes.put(11, ChatColor.GREEN.toString());
		colorCodes.put(12, ChatColor.AQUA.toString());
		colorCodes.put(13, ChatColor.RED.toString());
		colorCodes.put(14, ChatColor.LIGHT_PURPLE.toString());
		colorCodes.put(15, ChatColor.YELLOW.toString());
		colorCodes.put(16, ChatColor.WHITE.toString());
		// From key 17 onward each entry is RESET followed by literal "&" text rather than a second
		// color code; for example, key 29 gives RESET plus "&b".
		colorCodes.put(17,
				ChatColor.RESET + "&r");
		colorCodes.put(18,
				ChatColor.RESET + "&0");
		colorCodes.put(19,
				ChatColor.RESET + "&1");
		colorCodes.put(20,
				ChatColor.RESET + "&2");
		colorCodes.put(21,
				ChatColor.RESET + "&3");
		colorCodes.put(22,
				ChatColor.RESET + "&4");
		colorCodes.put(23,
				ChatColor.RESET + "&5");
		colorCodes.put(24,
				ChatColor.RESET + "&6");
		colorCodes.put(25,
				ChatColor.RESET + "&7");
		colorCodes.put(26,
				ChatColor.RESET + "&8");
		colorCodes.put(27,
				ChatColor.RESET + "&9");
		colorCodes.put(28,
				ChatColor.RESET + "&a");
		colorCodes.put(29,
				ChatColor.RESET + "&b");
	}
}
