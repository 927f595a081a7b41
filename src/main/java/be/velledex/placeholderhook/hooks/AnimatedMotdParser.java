/*
 * Registers a variable parser named "mvdw-placeholders" with AnimatedMOTD's VariableBuilder. Each
 * parse call resolves the UUID from the player data to an OfflinePlayer and returns the text after
 * running it through the manager's replacePlaceholders.
 */
package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;

import com.samczsun.animatedmotd.api.variables.PlayerData;
import com.samczsun.animatedmotd.api.variables.VariableBuilder;
import com.samczsun.animatedmotd.api.variables.VariableParser;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class AnimatedMotdParser {

	public static void registerParser(List<String> placeholders, final PlaceholderHookManager manager) {
		VariableBuilder.registerParser("mvdw-placeholders", new VariableParser() {
			@Override
			public String parse(String input, PlayerData playerData) {
				// The offline lookup by UUID lets player-specific placeholders resolve even when
				// AnimatedMOTD supplies only player data rather than a Player.
				OfflinePlayer player = Bukkit.getOfflinePlayer(playerData.getUUID());
				// Apply placeholders
				return manager.replacePlaceholders(input, player);

			}
		});
	}

}
