/*
 * Picks one installed placeholder plugin when constructed and routes every placeholder request to
 * that plugin's static Placeholder API. The constructor fixes placeholderSource once. loadHooks,
 * getPlaceholders and convertPlaceholders each switch on it, and when it is NONE they do nothing
 * or return an empty result. loadHooks stores this manager in PluginHook and creates the hook
 * objects, while enable only calls PluginHook.enableHooks. Text replacement goes from
 * replacePlaceholders to collectPlaceholders to convertPlaceholders and then to the chosen plugin,
 * and the key-to-value map that comes back is applied to the input string.
 */
package be.velledex.placeholderhook;

import be.velledex.placeholderhook.hooks.AnimatedMotdHook;
import be.velledex.placeholderhook.hooks.DeluxeChatHook;
import be.velledex.placeholderhook.hooks.HolographicDisplaysHook;
import be.velledex.placeholderhook.hooks.PluginHook;
import be.velledex.placeholderhook.listeners.ActionBarHook;
import be.velledex.placeholderhook.listeners.AnimatedNamesHook;
import be.velledex.placeholderhook.listeners.DsignsPlaceholdersListener;
import be.velledex.placeholderhook.listeners.FeatherBoardPlaceholdersListener;
import be.velledex.placeholderhook.listeners.TabPlaceholdersListener;
import be.velledex.placeholderhook.listeners.TitlePlaceholdersListener;
import be.velledex.placeholderhookcore.BasePlugin;
import be.velledex.placeholderhookcore.logging.MessageLogger;
import be.velledex.placeholderhookcore.messages.MessagePrefix;
import be.velledex.tabcore.placeholders.Placeholder;
import be.velledex.tabcore.placeholders.PlaceholderReplacer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

/**
 * PlaceholderHookManager.java
 * <p>
 * This is the main class for hooking into the placeholder plugins
 */
public class PlaceholderHookManager {
    /**
     * Set once in the constructor and handed to every listener that loadHooks creates.
     */
    private Plugin bukkitPlugin = null;

    /**
     * Stays NONE unless the constructor finds a matching installed plugin. Nothing else assigns
     * it, so every switch below takes the same branch for the whole life of this manager.
     */
    private PlaceholderPlugin placeholderSource = PlaceholderPlugin.NONE;

    /**
     * Constructor of PlaceholderHookManager.java
     *
     * @param plugin Plugin
     */
    public PlaceholderHookManager(Plugin plugin) {
        this.bukkitPlugin = plugin;
        // Enum constants are tried in declaration order and the first match returns, so that order
        // decides the source when several supported plugins are installed at once.
        for (PlaceholderPlugin pl : PlaceholderPlugin.values()) {
            String pluginName = pl.name();
            // Check plugin exists
            for (Plugin ppl : Bukkit.getPluginManager().getPlugins()) {
                if (ppl == null) {
                    continue;
                }
                // A match needs two things: a plugin name equal to the constant's name ignoring
                // case (a plugin "FeatherBoard" matches FEATHERBOARD), and a non-empty author list
                // whose first entry is the fixed author string. The isEmpty test keeps get(0) from
                // throwing for plugins that list no authors.
                if (ppl.getName().equalsIgnoreCase(pluginName)) {
                    if (!ppl.getDescription().getAuthors().isEmpty()
                            && ppl.getDescription().getAuthors().get(0).equals("ExampleAuthor")) {
                        placeholderSource = pl;
                        MessageLogger.log(MessagePrefix.get(false, null) + "&aUsing " + ppl.getName()
                                + " v" + ppl.getDescription().getVersion() + " as the placeholder plugin!");
                        // Returning ends the constructor at once, which also skips the NONE check
                        // below.
                        return;
                    }
                }
            }
        }
        // Reached only when nothing matched, so placeholderSource is still NONE here. The base
        // plugin is asked to disable, but the constructor still finishes and leaves a manager
        // whose switches all take their default branch.
        if (placeholderSource == PlaceholderPlugin.NONE) {
            MessageLogger.log(MessagePrefix.get(false, null)
                    + "&cNo Acme placeholder plugin found! Disabling...");
            // Disable this plugin
            BasePlugin.getInstance().disablePlugin();
        }

    }

    /**
     * Only delegates to the static PluginHook.enableHooks, so the hooks it can act on are the ones
     * constructed in loadHooks.
     */
    public void enable() {
        PluginHook.enableHooks();
    }

    public void loadHooks() {
        // Set first so hooks can read this manager back through getManager(), as
        // DeluxeChatHook.register does.
        PluginHook.setManager(this);
        // Hook into plugins
        switch (placeholderSource) {
            // Exactly one listener is created, for the source chosen in the constructor; NONE
            // creates none.
            case TAB:
                new TabPlaceholdersListener(getPlugin(), this);
                break;
            case ACTIONBAR:
                new ActionBarHook(getPlugin(), this);
                break;
            case ANIMATEDNAMES:
                new AnimatedNamesHook(getPlugin(), this);
                break;
            case FEATHERBOARD:
                new FeatherBoardPlaceholdersListener(getPlugin(), this);
                break;
            case DYNAMICSIGNS:
                new DsignsPlaceholdersListener(getPlugin(), this);
                break;
            case TITLEMOTDADVANCED:
                new TitlePlaceholdersListener(getPlugin(), this);
                break;
            default:
                break;
        }
        // These three hooks are constructed for every source, NONE included, and each names its
        // target plugin through setup.
        new AnimatedMotdHook();
        new HolographicDisplaysHook();
        new DeluxeChatHook();
    }

    /**
     * Get the Bukkit plugin this manager was created with
     *
     * @return Plugin
     */
    public Plugin getPlugin() {
        return bukkitPlugin;
    }

    /**
     * Get a list of all current placeholders
     *
     * @param showactionbarplaceholders Show action placeholders
     * @param showonlineplaceholders    Show online placeholders
     * @param showbukkitplayers         Show placeholders that require a player
     * @return List of placeholders
     */
    public List<String> getPlaceholders(boolean showactionbarplaceholders, boolean showonlineplaceholders, boolean showbukkitplayers) {
        // Keys are added in the source plugin's iteration order with no de-duplication, so a key
        // exposed by two placeholder objects appears twice. When the source is NONE this list is
        // returned empty.
        List<String> placeholders = new ArrayList<String>();
        switch (placeholderSource) {
            case TAB:
                // A disabled placeholder is skipped entirely. An action-bar placeholder is skipped
                // when showactionbarplaceholders is false, before any of its keys are looked at.
                for (Placeholder placeholder : Placeholder.getPlaceholders()) {
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders) {
                            continue;
                        }

                        // One placeholder object can expose several keys, and each key has its own
                        // replacer whose online and requires-player flags decide whether that key
                        // is listed.
                        for (String pl : placeholder.getPlaceholder()) {
                            PlaceholderReplacer plr = placeholder.getPlaceholderReplacer(pl);

                            // An online key is listed only when showonlineplaceholders is true. If
                            // it also requires a player, showbukkitplayers must be true as well,
                            // so the flags (true, true, false) drop online keys that need a
                            // player.
                            if (plr.isOnline()) {
                                if (showonlineplaceholders) {
                                    if (plr.isRequiresPlayer()) {
                                        if (showbukkitplayers) {
                                            placeholders.add(pl);
                                        }
                                    } else {
                                        placeholders.add(pl);
                                    }
                                }
                            } else {
                                if (showonlineplaceholders) {
                                    if (plr.isRequiresPlayer()) {
                                        if (showbukkitplayers) {
                                            placeholders.add(pl);
                                        } else {
                                            placeholders.add(pl);
                                        }
                                    } else {
                                        placeholders.add(pl);
                                    }
                                } else {
                                    // With showonlineplaceholders false, an offline key that
                                    // requires a player is listed only when showbukkitplayers is
                                    // true; other offline keys are always listed.
                                    if (plr.isRequiresPlayer()) {
                                        if (showbukkitplayers) {
                                            placeholders.add(pl);
                                        }
                                    } else {
                                        placeholders.add(pl);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case ACTIONBAR:
                for (be.velledex.actionbarcore.placeholders.Placeholder placeholder : be.velledex.actionbarcore.placeholders.Placeholder
                        .getPlaceholders()) {
                    // The other sources get the same enabled and action-bar filtering as TAB.
                    // Their replacers' online flag does not change which keys are listed, so every
                    // key of a shown placeholder is added.
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders)
                            continue;
                        for (String pl : placeholder.getPlaceholder()) {
                            be.velledex.actionbarcore.placeholders.PlaceholderReplacer plr = placeholder.getPlaceholderReplacer(pl);
                            if (!showonlineplaceholders) {
                                if (!plr.isOnline()) {
                                    placeholders.add(pl);
                                } else
                                    placeholders.add(pl);
                            } else
                                placeholders.add(pl);
                        }
                    }
                }
                break;
            case ANIMATEDNAMES:
                for (be.velledex.animatednamescore.placeholders.Placeholder placeholder : be.velledex.animatednamescore.placeholders.Placeholder
                        .getPlaceholders()) {
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders)
                            continue;
                        for (String pl : placeholder.getPlaceholder()) {
                            be.velledex.animatednamescore.placeholders.PlaceholderReplacer plr = placeholder
                                    .getPlaceholderReplacer(pl);
                            if (!showonlineplaceholders) {
                                if (!plr.isOnline()) {
                                    placeholders.add(pl);
                                } else
                                    placeholders.add(pl);
                            } else
                                placeholders.add(pl);
                        }
                    }
                }
                break;
            case FEATHERBOARD:
                for (be.velledex.featherboardcore.placeholders.Placeholder placeholder : be.velledex.featherboardcore.placeholders.Placeholder
                        .getPlaceholders()) {
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders)
                            continue;
                        for (String pl : placeholder.getPlaceholder()) {
                            be.velledex.featherboardcore.placeholders.PlaceholderReplacer plr = placeholder
                                    .getPlaceholderReplacer(pl);
                            if (!showonlineplaceholders) {
                                if (!plr.isOnline()) {
                                    placeholders.add(pl);
                                } else
                                    placeholders.add(pl);
                            } else
                                placeholders.add(pl);
                        }
                    }
                }
                break;
            case DYNAMICSIGNS:
                for (be.velledex.dsignscore.placeholders.Placeholder placeholder : be.velledex.dsignscore.placeholders.Placeholder
                        .getPlaceholders()) {
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders)
                            continue;
                        for (String pl : placeholder.getPlaceholder()) {
                            be.velledex.dsignscore.placeholders.PlaceholderReplacer plr = placeholder
                                    .getPlaceholderReplacer(pl);
                            if (!showonlineplaceholders) {
                                if (!plr.isOnline()) {
                                    placeholders.add(pl);
                                } else
                                    placeholders.add(pl);
                            } else
                                placeholders.add(pl);
                        }
                    }
                }
                break;
            case TITLEMOTDADVANCED:
                for (be.velledex.titlemotdacore.placeholders.Placeholder placeholder : be.velledex.titlemotdacore.placeholders.Placeholder
                        .getPlaceholders()) {
                    if (placeholder.isEnabled()) {
                        // Check if we show the placeholder
                        if (placeholder.isActionPlaceholder() && !showactionbarplaceholders)
                            continue;
                        for (String pl : placeholder.getPlaceholder()) {
                            be.velledex.titlemotdacore.placeholders.PlaceholderReplacer plr = placeholder
                                    .getPlaceholderReplacer(pl);
                            if (!showonlineplaceholders) {
                                if (!plr.isOnline()) {
                                    placeholders.add(pl);
                                } else
                                    placeholders.add(pl);
                            } else
                                placeholders.add(pl);
                        }
                    }
                }
                break;
            // NONE falls through here and returns the empty list.
            default:
                break;
        }
        return placeholders;
    }

    /**
     * Convert placeholders in a string
     *
     * @param input  Input text
     * @param player Player
     * @return Placeholders replaced
     */
    public String replacePlaceholders(String input, OfflinePlayer player) {
        // Replacements run one key at a time in the TreeMap's ascending key order. String.replace
        // swaps every literal occurrence, and each pass scans the whole current string, so a value
        // that contains a later key gets replaced again. For example, "Hi {player}" with the map
        // {"{player}" to "Steve"} gives "Hi Steve". A null input yields an empty map, so null
        // comes back unchanged.
        for (Entry<String, String> result : collectPlaceholders(input, player).entrySet())
            input = input.replace(result.getKey(), result.getValue());
        return input;
    }

    public TreeMap<String, String> convertPlaceholders(TreeMap<String, String> existing, String input, OfflinePlayer player) {
        // This fresh empty map is returned when input is null or the source is NONE; in both cases
        // existing is never passed on.
        TreeMap<String, String> convert = new TreeMap<>();
        if (input == null)
            return convert;
        switch (placeholderSource) {
            case TAB:
                // The chosen plugin's API receives existing, the input and the player, and the map
                // it returns becomes the result. The player can be null, since
                // HolographicPlaceholders calls with no player.
                convert = Placeholder.getPlaceholders(existing, input, player);
                break;
            case ACTIONBAR:
                convert = be.velledex.actionbarcore.placeholders.Placeholder.getPlaceholders(existing, input, player);
                break;
            case ANIMATEDNAMES:
                convert = be.velledex.animatednamescore.placeholders.Placeholder.getPlaceholders(existing, input, player);
                break;
            case FEATHERBOARD:
                convert = be.velledex.featherboardcore.placeholders.Placeholder.getPlaceholders(existing, input, player);
                break;
            case DYNAMICSIGNS:
                convert = be.velledex.dsignscore.placeholders.Placeholder.getPlaceholders(existing, input, player);
                break;
            case TITLEMOTDADVANCED:
                convert = be.velledex.titlemotdacore.placeholders.Placeholder.getPlaceholders(existing, input, player);
                break;
            default:
                break;
        }
        return convert;
    }

    public TreeMap<String, String> collectPlaceholders(String input, OfflinePlayer player) {
        // Starts from an empty existing map, so the result is whatever the source plugin returns
        // for this input alone.
        return convertPlaceholders(new TreeMap<>(), input, player);
    }

}
