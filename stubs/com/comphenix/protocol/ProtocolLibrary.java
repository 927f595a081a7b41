/*
 * Stand-in for the ProtocolLib API (not served by any registry): the entry to its protocol
 * manager.
 */
package com.comphenix.protocol;

import stubs.PerServer;

public class ProtocolLibrary {
	private static final PerServer<ProtocolManager> manager = new PerServer<ProtocolManager>(ProtocolManager::new);

	public static ProtocolManager getProtocolManager() {
		return manager.get();
	}
}
