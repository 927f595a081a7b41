/*
 * Stand-in for the HolographicDisplays API (not served by any registry): placeholders that
 * plugins register, and the text of a hologram line with them replaced.
 */
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.Plugin;

import stubs.PerServer;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

public class HologramsAPI {
	private static final PerServer<Map<String, Registered>> placeholders = new PerServer<Map<String, Registered>>(
			ConcurrentHashMap::new);

	private static class Registered {
		final Plugin plugin;
		final double refreshRate;
		final PlaceholderReplacer replacer;

		Registered(Plugin plugin, double refreshRate, PlaceholderReplacer replacer) {
			this.plugin = plugin;
			this.refreshRate = refreshRate;
			this.replacer = replacer;
		}
	}

	/**
	 * Registers a placeholder that is refreshed every refreshRate ticks, replacing one with the
	 * same text.
	 */
	public static boolean registerPlaceholder(Plugin plugin, String textPlaceholder, double refreshRate,
			PlaceholderReplacer replacer) {
		// This always replaces and returns true; HolographicDisplays keeps the first and returns
		// false.
		placeholders.get().put(textPlaceholder, new Registered(plugin, refreshRate, replacer));
		return true;
	}

	public static Collection<String> getRegisteredPlaceholders(Plugin plugin) {
		Collection<String> registered = new ArrayList<String>();
		for (Map.Entry<String, Registered> entry : placeholders.get().entrySet()) {
			if (entry.getValue().plugin == plugin)
				registered.add(entry.getKey());
		}
		return registered;
	}

	/**
	 * The refresh rate of a registered placeholder, or -1 when it is not registered.
	 */
	public static double getRefreshRate(String textPlaceholder) {
		Registered registered = placeholders.get().get(textPlaceholder);
		return registered == null ? -1 : registered.refreshRate;
	}

	/**
	 * The text of a hologram line, with the placeholders of enabled plugins replaced.
	 */
	public static String render(String line) {
		for (Map.Entry<String, Registered> entry : placeholders.get().entrySet()) {
			if (entry.getValue().plugin.isEnabled() && line.contains(entry.getKey()))
				line = line.replace(entry.getKey(), entry.getValue().replacer.update());
		}
		return line;
	}
}
