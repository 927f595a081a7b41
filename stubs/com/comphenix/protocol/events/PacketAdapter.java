/*
 * Stand-in for the ProtocolLib API (not served by any registry): a plugin's listener for packets
 * of some types.
 */
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {
	private final Plugin plugin;
	private final List<PacketType> types;

	public PacketAdapter(Plugin plugin, PacketType... types) {
		this.plugin = plugin;
		this.types = Arrays.asList(types);
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public List<PacketType> getTypes() {
		return types;
	}

	/**
	 * Called before a packet of the listener's types is sent.
	 */
	public void onPacketSending(PacketEvent event) {
	}
}
