/*
 * Stand-in for the Bukkit server API (not served by any registry): an event that the plugin
 * manager hands to listeners.
 */
package org.bukkit.event;

/**
 * Bukkit's Event also requires getHandlers; this one needs nothing.
 */
public abstract class Event {
}
