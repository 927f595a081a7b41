/*
 * Stand-in for the AnimatedMOTD API (not served by any registry): the variable parsers that
 * plugins register by name, applied in turn to a MOTD.
 */
package com.samczsun.animatedmotd.api.variables;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.PerServer;

public class VariableBuilder {
	private static final PerServer<Map<String, VariableParser>> parsers = new PerServer<Map<String, VariableParser>>(
			LinkedHashMap::new);

	/**
	 * Registers a parser, replacing the one of the same name.
	 */
	public static synchronized void registerParser(String name, VariableParser parser) {
		parsers.get().put(name, parser);
	}

	/**
	 * The MOTD after each registered parser, for the player of the data.
	 */
	public static synchronized String build(String motd, PlayerData playerData) {
		for (VariableParser parser : parsers.get().values()) {
			motd = parser.parse(motd, playerData);
		}
		return motd;
	}
}
