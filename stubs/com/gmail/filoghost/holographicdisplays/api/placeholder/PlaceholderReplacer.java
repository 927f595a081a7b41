/*
 * Stand-in for the HolographicDisplays API (not served by any registry): gives a placeholder's
 * current text.
 */
package com.gmail.filoghost.holographicdisplays.api.placeholder;

public interface PlaceholderReplacer {
	String update();
}
