/*
 * Stand-in for the AnimatedMOTD API (not served by any registry): the player a MOTD is shown to.
 */
package com.samczsun.animatedmotd.api.variables;

import java.util.UUID;

public class PlayerData {
	private final UUID uuid;

	public PlayerData(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUUID() {
		return uuid;
	}
}
