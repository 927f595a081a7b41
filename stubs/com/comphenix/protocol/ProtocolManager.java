/*
 * Stand-in for the ProtocolLib API (not served by any registry): packet listeners of plugins,
 * which may change a packet as it is sent to a player.
 */
package com.comphenix.protocol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new CopyOnWriteArrayList<PacketAdapter>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	public void removePacketListeners(Plugin plugin) {
		listeners.removeIf(listener -> listener.getPlugin() == plugin);
	}

	/**
	 * Sends the packet to the player, through the listeners of enabled plugins for its type.
	 */
	public void sendServerPacket(Player receiver, PacketContainer packet) {
		// Unlike ProtocolLib, nothing is sent; listeners only see the packet.
		for (PacketAdapter listener : listeners) {
			if (listener.getPlugin().isEnabled() && listener.getTypes().contains(packet.getType()))
				listener.onPacketSending(new PacketEvent(receiver, packet));
		}
	}
}
