/*
 * Stand-in, shared by the six source plugins' placeholder APIs (none is served by a registry):
 * computes a placeholder's value for a player.
 */
package stubs;

import java.util.function.Function;

import org.bukkit.OfflinePlayer;

public class SourceReplacer {
	private final boolean online;
	private final boolean requiresPlayer;
	private final Function<OfflinePlayer, String> value;

	/**
	 * @param online         The value is fetched online
	 * @param requiresPlayer The value needs a player
	 * @param value          Gives the value for a player
	 */
	protected SourceReplacer(boolean online, boolean requiresPlayer, Function<OfflinePlayer, String> value) {
		this.online = online;
		this.requiresPlayer = requiresPlayer;
		this.value = value;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isRequiresPlayer() {
		return requiresPlayer;
	}

	/**
	 * The value of the placeholder for the player
	 */
	public String getResult(String placeholder, OfflinePlayer player) {
		return value.apply(player);
	}
}
