/*
 * Stand-in for a source plugin's placeholder API (not served by any registry): called when the
 * source has loaded its placeholders.
 */
package be.velledex.dsignscore.placeholders.events;

public class PlaceholdersLoadedEvent extends org.bukkit.event.Event {
}
