/*
 * Rewrites a DeluxeChat message format in place before it is used. For each format field it asks
 * the hook manager for pairs of placeholder and value, for that field's text and the sending
 * player, and then substitutes every pair into the field. The single-string fields are handled
 * first, and the four tooltip lists follow line by line. One TreeMap is threaded through every
 * convertPlaceholders call, and each call receives the map returned by the call before it.
 */
package be.velledex.placeholderhook.listeners;

import be.velledex.placeholderhook.PlaceholderHookManager;
import be.velledex.placeholderhookcore.listener.BaseListener;
import be.velledex.placeholderhookcore.logging.MessageLogger;

import java.util.TreeMap;

import me.clip.deluxechat.events.DeluxeChatEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.Plugin;

public class DeluxeChatListener extends BaseListener {
	/**
	 * Set by the constructor and used for every conversion in onChat, so a null manager makes
	 * onChat throw on its first call.
	 */
	private PlaceholderHookManager hookManager = null;

	public DeluxeChatListener(Plugin plugin, PlaceholderHookManager hookManager) {
		super(plugin);
		this.hookManager = hookManager;
	}

	@EventHandler
	public void onChat(DeluxeChatEvent event) {
		Player p = event.getPlayer();
		TreeMap<String, String> results = new TreeMap<String, String>();
		// Example: a prefix of "[%rank%]" with a returned entry %rank% -> Admin becomes "[Admin]",
		// because String.replace swaps every literal occurrence rather than matching a pattern.
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat().getPrefix(), p);
		// Each replacement rereads the current prefix, so the substitutions stack: a value that
		// itself contains a key later in iteration order is replaced again.
		for (String placeholder : results.keySet()) {
			// Only the prefix loop logs, writing each placeholder key at info level.
			MessageLogger.info(placeholder);
			event.getDeluxeFormat().setPrefix(
					event.getDeluxeFormat().getPrefix()
							.replace(placeholder, results.get(placeholder)));
		}
		// Suffix, name and the three click commands follow the same pattern as the prefix; none of
		// them is null-checked before replace is called.
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat().getSuffix(), p);
		for (String placeholder : results.keySet()) {
			event.getDeluxeFormat().setSuffix(
					event.getDeluxeFormat().getSuffix()
							.replace(placeholder, results.get(placeholder)));
		}
		// The name field is converted after the suffix, so this call receives whatever map the
		// suffix conversion returned.
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat().getName(), p);
		for (String placeholder : results.keySet()) {
			event.getDeluxeFormat().setName(
					event.getDeluxeFormat().getName()
							.replace(placeholder, results.get(placeholder)));
		}
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat()
				.getNameClickCmd(), p);
		for (String placeholder : results.keySet()) {
			event.getDeluxeFormat().setNameClickCmd(
					event.getDeluxeFormat().getNameClickCmd()
							.replace(placeholder, results.get(placeholder)));
		}
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat()
				.getPreClickCmd(), p);
		for (String placeholder : results.keySet()) {
			event.getDeluxeFormat().setPreClickCmd(
					event.getDeluxeFormat().getPreClickCmd()
							.replace(placeholder, results.get(placeholder)));
		}
		results = hookManager.convertPlaceholders(results, event.getDeluxeFormat()
				.getSuffixClickCmd(), p);
		for (String placeholder : results.keySet()) {
			event.getDeluxeFormat().setSuffixClickCmd(
					event.getDeluxeFormat().getSuffixClickCmd()
							.replace(placeholder, results.get(placeholder)));
		}
		// Tooltips are optional and a null list is skipped. Each line of a present list is
		// converted on its own and written back with set, so the list must accept set or this
		// throws UnsupportedOperationException.
		if (event.getDeluxeFormat().getChannelTooltip() != null) {
			for (int i = 0; i < event.getDeluxeFormat().getChannelTooltip()
					.size(); i++) {
				String line = event.getDeluxeFormat().getChannelTooltip()
						.get(i);
				results = hookManager.convertPlaceholders(results, line,
						p);
				for (String placeholder : results.keySet()) {
					line = line.replace(placeholder,
							results.get(placeholder));
				}
				event.getDeluxeFormat().getChannelTooltip().set(i, line);
			}
		}

		if (event.getDeluxeFormat().getNameTooltip() != null) {
			for (int i = 0; i < event.getDeluxeFormat().getNameTooltip().size(); i++) {
				String line = event.getDeluxeFormat().getNameTooltip().get(i);
				// The conversion runs once per line, so a tooltip of three lines makes three
				// convertPlaceholders calls.
				results = hookManager.convertPlaceholders(results, line, p);
				for (String placeholder : results.keySet()) {
					line = line.replace(placeholder,
							results.get(placeholder));
				}
				event.getDeluxeFormat().getNameTooltip().set(i, line);
			}
		}
		if (event.getDeluxeFormat().getPrefixTooltip() != null) {
			for (int i = 0; i < event.getDeluxeFormat().getPrefixTooltip()
					.size(); i++) {
				String line = event.getDeluxeFormat().getPrefixTooltip()
						.get(i);
				results = hookManager.convertPlaceholders(results, line,
						p);
				for (String placeholder : results.keySet()) {
					line = line.replace(placeholder,
							results.get(placeholder));
				}
				event.getDeluxeFormat().getPrefixTooltip().set(i, line);
			}
		}
		if (event.getDeluxeFormat().getSuffixTooltip() != null) {
			for (int i = 0; i < event.getDeluxeFormat().getSuffixTooltip()
					.size(); i++) {
				String line = event.getDeluxeFormat().getSuffixTooltip()
						.get(i);
				results = hookManager.convertPlaceholders(results, line,
						p);
				for (String placeholder : results.keySet()) {
					line = line.replace(placeholder,
							results.get(placeholder));
				}
				event.getDeluxeFormat().getSuffixTooltip().set(i, line);
			}
		}

	}
}
