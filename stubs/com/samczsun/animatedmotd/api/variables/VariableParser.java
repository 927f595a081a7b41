/*
 * Stand-in for the AnimatedMOTD API (not served by any registry): replaces variables in a MOTD.
 */
package com.samczsun.animatedmotd.api.variables;

public interface VariableParser {
	String parse(String input, PlayerData playerData);
}
