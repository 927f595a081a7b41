/*
 * Stand-in for a source plugin's placeholder API (not served by any registry): computes a
 * placeholder's value. The shared part is stubs.SourceReplacer.
 */
package be.velledex.tabcore.placeholders;

import java.util.function.Function;

import org.bukkit.OfflinePlayer;

public class PlaceholderReplacer extends stubs.SourceReplacer {
	public PlaceholderReplacer(boolean online, boolean requiresPlayer, Function<OfflinePlayer, String> value) {
		super(online, requiresPlayer, value);
	}
}
