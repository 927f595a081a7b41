package be.velledex.placeholderhookcore.logging;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

/**
 * Writes messages to the plugin's logger, with &amp; colour codes translated
 */
public class MessageLogger {
	/**
	 * Set by the constructor; logging before one exists dereferences null.
	 */
	private static Plugin plugin = null;

	/**
	 * Initialize the message logger
	 *
	 * @param plugin Plugin whose logger is written to
	 */
	public MessageLogger(Plugin plugin) {
		MessageLogger.plugin = plugin;
	}

	/**
	 * Log a message
	 *
	 * @param message Message
	 */
	public static void log(String message) {
		// Same level as info.
		write(Level.INFO, message);
	}

	/**
	 * Log an information message
	 *
	 * @param message Message
	 */
	public static void info(String message) {
		write(Level.INFO, message);
	}

	/**
	 * Log a warning
	 *
	 * @param message Message
	 */
	public static void warning(String message) {
		write(Level.WARNING, message);
	}

	/**
	 * Log an error
	 *
	 * @param message Message
	 */
	public static void error(String message) {
		write(Level.SEVERE, message);
	}

	private static void write(Level level, String message) {
		// Turns &-codes into colour codes, so "&cText" is logged red.
		plugin.getLogger().log(level, ChatColor.translateAlternateColorCodes('&', message));
	}
}
