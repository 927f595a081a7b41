/*
 * Stand-in for the Bukkit server API (not served by any registry): the contents of a plugin.yml.
 */
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> map;

	public PluginDescriptionFile(Reader reader) {
		map = new Yaml().load(reader);
	}

	public String getName() {
		// A missing name gives "null" here; Bukkit rejects such a file.
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	/**
	 * The main class, or null when there is none
	 */
	public String getMain() {
		return (String) map.get("main");
	}

	/**
	 * The author, then the authors list
	 */
	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<String>();
		if (map.get("author") != null)
			authors.add(String.valueOf(map.get("author")));
		if (map.get("authors") != null)
			authors.addAll((List<String>) map.get("authors"));
		return authors;
	}
}
