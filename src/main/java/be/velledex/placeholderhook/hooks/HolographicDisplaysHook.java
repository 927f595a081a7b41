/*
 * Hooks into HolographicDisplays with only the first placeholder option on. Registering adds every
 * listed placeholder to the hologram API, and adds packet handling through
 * HolographicProtocolHandler as well when ProtocolLib is enabled.
 */
package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.BasePlugin;

import java.util.List;

import org.bukkit.Bukkit;

public class HolographicDisplaysHook extends PluginHook {

	public HolographicDisplaysHook() {
		setup(PluginType.PLUGIN, "HolographicDisplays");
	}

	@Override
	public void configure() {
		setPlaceholderOptions(true, false, false);
	}

	@Override
	public void register(List<String> placeholders, PlaceholderHookManager manager) {
		HolographicPlaceholders.registerHolograms(placeholders, manager);

		// Without ProtocolLib enabled, only the placeholders registered above are set up.
		if (Bukkit.getPluginManager().isPluginEnabled("ProtocolLib")) {
			HolographicProtocolHandler.register(BasePlugin.getInstance(), manager);
		}
	}
}
