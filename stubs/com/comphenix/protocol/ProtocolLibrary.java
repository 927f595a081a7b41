/*
 * Stand-in for the ProtocolLib API (not served by any registry): the entry to its protocol
 * manager.
 */
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static final ProtocolManager manager = new ProtocolManager();

	public static ProtocolManager getProtocolManager() {
		return manager;
	}
}
