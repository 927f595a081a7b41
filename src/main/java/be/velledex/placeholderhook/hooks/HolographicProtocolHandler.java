package be.velledex.placeholderhook.hooks;

import be.velledex.placeholderhook.PlaceholderHookManager;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;

import org.bukkit.plugin.Plugin;

/**
 * Replaces the placeholders in hologram text as it is sent, with the receiving player's values
 */
public class HolographicProtocolHandler {

	/**
	 * This also removes any other packet listener the plugin has; without the removal, a second
	 * register would replace the text twice.
	 */
	public static void register(Plugin plugin, final PlaceholderHookManager manager) {
		ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
		// Registering again replaces the listener of this plugin
		protocolManager.removePacketListeners(plugin);
		protocolManager.addPacketListener(new PacketAdapter(plugin, PacketType.Play.Server.ENTITY_METADATA) {
			@Override
			public void onPacketSending(PacketEvent event) {
				// Every string field is rewritten for the receiver, so "Hi {player}" reaches Steve
				// as "Hi Steve" and Alex as "Hi Alex".
				StructureModifier<String> strings = event.getPacket().getStrings();
				for (int i = 0; i < strings.size(); i++) {
					// A null field stays null, as replacePlaceholders returns null for null.
					strings.write(i, manager.replacePlaceholders(strings.read(i), event.getPlayer()));
				}
			}
		});
	}
}
