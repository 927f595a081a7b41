/*
 * Registers each placeholder key as a HolographicDisplays placeholder, refreshed at the interval
 * from config. Each refresh resolves the key through the manager without a player.
 */
package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.BasePlugin;
import be.velledex.placeholderhookcore.config.ConfigManager;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import java.util.List;

public class HolographicPlaceholders {

	public static void registerHolograms(List<String> placeholders, final PlaceholderHookManager manager) {
		for (final String placeholderRaw : placeholders) {
			HologramsAPI.registerPlaceholder(BasePlugin.getInstance(), placeholderRaw,
					ConfigManager.getConfig().getInt("holographicdisplays.interval"), new PlaceholderReplacer() {
						@Override
						public String update() {
							try {
								// The raw key itself is the input, so the map lookup only has to
								// resolve that one placeholder, and a null player is passed.
								return manager.replacePlaceholders(placeholderRaw, null);
							} catch (Exception ex) {
								// Any exception during replacement shows an empty string instead
								// of propagating into the hologram refresh.
								return "";
							}
						}
					});
		}
	}
}
