/*
 * Stand-in for the Bukkit server API (not served by any registry): a YAML file read into nested
 * sections, with values found by dotted paths.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<?, ?> root = null;

	/**
	 * Loads the file; a missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			// Bad YAML throws here; Bukkit logs it and returns empty.
			config.root = new Yaml().load(reader);
		} catch (IOException ex) {
			// Empty configuration
		}
		return config;
	}

	/**
	 * The number at a path such as "section.key", or 0 when there is none.
	 */
	public int getInt(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
