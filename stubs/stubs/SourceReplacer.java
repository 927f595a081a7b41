/*
 * Stand-in, shared by the six source plugins' placeholder APIs (none is served by a registry):
 * computes a placeholder's value for a player.
 */
package stubs;

import org.bukkit.OfflinePlayer;

public abstract class SourceReplacer {
	private final boolean online;
	private final boolean requiresPlayer;

	/**
	 * @param online         The value is about online players
	 * @param requiresPlayer The value needs a player
	 */
	protected SourceReplacer(boolean online, boolean requiresPlayer) {
		this.online = online;
		this.requiresPlayer = requiresPlayer;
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
	public abstract String getResult(String placeholder, OfflinePlayer player);
}
