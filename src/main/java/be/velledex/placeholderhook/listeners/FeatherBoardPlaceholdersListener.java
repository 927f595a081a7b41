/*
 * Calls enable on the shared hook manager whenever the featherboardcore PlaceholdersLoadedEvent
 * fires.
 */
package be.velledex.placeholderhook.listeners;

import be.velledex.featherboardcore.placeholders.events.PlaceholdersLoadedEvent;
import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.listener.BaseListener;

import org.bukkit.event.EventHandler;
import org.bukkit.plugin.Plugin;

public class FeatherBoardPlaceholdersListener extends BaseListener {

	private PlaceholderHookManager manager = null;

	public FeatherBoardPlaceholdersListener(Plugin plugin,
			PlaceholderHookManager manager) {
		super(plugin);
		this.manager = manager;
	}

	@EventHandler
	public void onPlaceholdersLoaded(PlaceholdersLoadedEvent event) {
		// The event's contents are never read, so every firing triggers another enable call.
		manager.enable();
	}
}
