/*
 * Stand-in for a source plugin's placeholder API (not served by any registry): computes a
 * placeholder's value. The shared part is stubs.SourceReplacer.
 */
package be.velledex.titlemotdacore.placeholders;

public abstract class PlaceholderReplacer extends stubs.SourceReplacer {
	public PlaceholderReplacer(boolean online, boolean requiresPlayer) {
		super(online, requiresPlayer);
	}
}
