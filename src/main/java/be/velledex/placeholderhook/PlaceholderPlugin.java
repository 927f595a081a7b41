package be.velledex.placeholderhook;

/**
 * The placeholder plugins, by plugin name (case ignored), in order of priority
 */
public enum PlaceholderPlugin {
	/**
	 * Order matters: with ActionBar, FeatherBoard and TitleMotdAdvanced all installed, ActionBar
	 * is used.
	 */
	TAB, ACTIONBAR, ANIMATEDNAMES, FEATHERBOARD, DYNAMICSIGNS, TITLEMOTDADVANCED, NONE
}
