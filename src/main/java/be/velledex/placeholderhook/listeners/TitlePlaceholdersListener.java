/*
 * Calls enable on the shared hook manager whenever the titlemotdacore PlaceholdersLoadedEvent
 * fires.
 */
package be.velledex.placeholderhook.listeners;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.listener.BaseListener;
import be.velledex.titlemotdacore.placeholders.events.PlaceholdersLoadedEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.plugin.Plugin;

public class TitlePlaceholdersListener extends BaseListener {

	private PlaceholderHookManager manager = null;

	public TitlePlaceholdersListener(Plugin plugin,
			PlaceholderHookManager manager) {
		super(plugin);
		this.manager = manager;
	}

	@EventHandler
	public void onPlaceholdersLoaded(PlaceholdersLoadedEvent event) {
		// The event's contents are never read, and each firing calls enable again.
		manager.enable();
	}
}
