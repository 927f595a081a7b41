/*
 * Stand-in for a source plugin's placeholder API (not served by any registry): its registered
 * placeholders. The shared part is stubs.SourcePlaceholder.
 */
package be.velledex.tabcore.placeholders;

import java.util.List;
import java.util.TreeMap;

import org.bukkit.OfflinePlayer;

import stubs.SourcePlaceholder;

public class Placeholder extends SourcePlaceholder<PlaceholderReplacer> {
	public Placeholder(String name, boolean enabled, boolean actionPlaceholder) {
		super(name, enabled, actionPlaceholder);
	}

	public static List<Placeholder> getPlaceholders() {
		return registered(Placeholder.class);
	}

	public static TreeMap<String, String> getPlaceholders(TreeMap<String, String> existing, String input,
			OfflinePlayer player) {
		return collect(getPlaceholders(), existing, input, player);
	}
}
