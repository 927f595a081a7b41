/*
 * Stand-in for the DeluxeChat API (not served by any registry): called when a player chats, with
 * the format the message will be shown in.
 */
package me.clip.deluxechat.events;

import me.clip.deluxechat.objects.DeluxeFormat;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class DeluxeChatEvent extends Event {
	private final Player player;
	private final DeluxeFormat format;

	public DeluxeChatEvent(Player player, DeluxeFormat format) {
		this.player = player;
		this.format = format;
	}

	public Player getPlayer() {
		return player;
	}

	public DeluxeFormat getDeluxeFormat() {
		return format;
	}
}
