/*
 * Stand-in, shared by the six source plugins' placeholder APIs (none is served by a registry): a
 * placeholder of a source plugin, with the names it replaces, such as "{player}", and a replacer
 * for each name. Each source registers its own placeholders.
 */
package stubs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

public abstract class SourcePlaceholder<R extends SourceReplacer> {
	private static final PerServer<Map<Class<?>, Map<String, SourcePlaceholder<?>>>> registry = new PerServer<Map<Class<?>, Map<String, SourcePlaceholder<?>>>>(
			ConcurrentHashMap::new);
	private final String name;
	private final boolean enabled;
	private final boolean actionPlaceholder;
	private final Map<String, R> replacers = new LinkedHashMap<String, R>();

	protected SourcePlaceholder(String name, boolean enabled, boolean actionPlaceholder) {
		this.name = name;
		this.enabled = enabled;
		this.actionPlaceholder = actionPlaceholder;
	}

	/**
	 * Adds a name that this placeholder replaces, such as "{player}".
	 */
	public void addPlaceholder(String placeholder, R replacer) {
		replacers.put(placeholder, replacer);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isActionPlaceholder() {
		return actionPlaceholder;
	}

	public String[] getPlaceholder() {
		return replacers.keySet().toArray(new String[0]);
	}

	public R getPlaceholderReplacer(String placeholder) {
		return replacers.get(placeholder);
	}

	/**
	 * Registers the placeholder with its source, replacing the one of the same name.
	 */
	public static synchronized void registerPlaceholder(SourcePlaceholder<?> placeholder) {
		registry.get().computeIfAbsent(placeholder.getClass(), type -> new LinkedHashMap<String, SourcePlaceholder<?>>())
				.put(placeholder.name, placeholder);
	}

	@SuppressWarnings("unchecked")
	protected static synchronized <P> List<P> registered(Class<P> type) {
		return new ArrayList<P>((Collection<P>) registry.get().getOrDefault(type, new LinkedHashMap<String, SourcePlaceholder<?>>()).values());
	}

	/**
	 * Puts each name of the enabled placeholders that the input holds into the map, with its value
	 * for the player, and returns the map.
	 */
	protected static TreeMap<String, String> collect(List<? extends SourcePlaceholder<?>> placeholders,
			TreeMap<String, String> existing, String input, OfflinePlayer player) {
		for (SourcePlaceholder<?> placeholder : placeholders) {
			for (Map.Entry<String, ? extends SourceReplacer> entry : placeholder.replacers.entrySet()) {
				if (placeholder.enabled && input.contains(entry.getKey()))
					existing.put(entry.getKey(), entry.getValue().getResult(entry.getKey(), player));
			}
		}
		return existing;
	}
}
