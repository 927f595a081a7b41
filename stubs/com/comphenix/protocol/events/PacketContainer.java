/*
 * Stand-in for the ProtocolLib API (not served by any registry): a packet and its text fields.
 */
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.Arrays;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

public class PacketContainer {
	private final PacketType type;
	private final StructureModifier<String> strings;

	public PacketContainer(PacketType type, String... strings) {
		this.type = type;
		this.strings = new StructureModifier<String>(new ArrayList<String>(Arrays.asList(strings)));
	}

	public PacketType getType() {
		return type;
	}

	public StructureModifier<String> getStrings() {
		return strings;
	}
}
