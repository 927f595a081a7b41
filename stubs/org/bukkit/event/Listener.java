/*
 * Stand-in for the Bukkit server API (not served by any registry): a class with event handlers.
 */
package org.bukkit.event;

public interface Listener {
}
