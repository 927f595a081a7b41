/*
 * Stand-in for the ProtocolLib API (not served by any registry): the kinds of packets.
 */
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			/**
			 * Entity data, such as the text of a hologram line
			 */
			public static final PacketType ENTITY_METADATA = new PacketType();
		}
	}
}
