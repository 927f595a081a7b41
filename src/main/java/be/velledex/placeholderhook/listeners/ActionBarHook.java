/*
 * Calls the manager's enable whenever the ActionBar core library fires its loaded event, so the
 * hooks are set up again with placeholders registered later. BaseListener registers the listener
 * as soon as it is constructed.
 */
package be.velledex.placeholderhook.listeners;

import be.velledex.actionbarcore.placeholders.events.PlaceholdersLoadedEvent;
import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.listener.BaseListener;

import org.bukkit.event.EventHandler;
import org.bukkit.plugin.Plugin;

public class ActionBarHook extends BaseListener {

	private PlaceholderHookManager manager = null;

	public ActionBarHook(Plugin plugin,
			PlaceholderHookManager manager) {
		super(plugin);
		this.manager = manager;
	}

	@EventHandler
	public void onPlaceholdersLoaded(PlaceholdersLoadedEvent event) {
		manager.enable();
	}
}
