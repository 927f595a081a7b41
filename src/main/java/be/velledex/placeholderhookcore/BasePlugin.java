package be.velledex.placeholderhookcore;

import be.velledex.placeholderhookcore.config.ChangelogManager;
import be.velledex.placeholderhookcore.config.ConfigLoader;
import be.velledex.placeholderhookcore.config.ConfigManager;
import be.velledex.placeholderhookcore.sync.RemoteSync;
import be.velledex.placeholderhookcore.logging.MessageLogger;
import be.velledex.placeholderhookcore.version.PluginVersion;
import be.velledex.placeholderhookcore.web.WebServer;

import java.io.File;
import java.net.URI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 
 * Base plugin class
 * 
 */
public abstract class BasePlugin extends JavaPlugin {
	/**
	 * Set in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	protected static BasePlugin instance = null;
	protected String version = "2015-01";
	protected File pluginFile = null;
	protected PluginVersion pluginVersion = null;
	protected ChangelogManager changelogManager = null;
	private RemoteSync remoteSync = null;

	@Override
	public void onEnable() {
		// Initialize message logger
		new MessageLogger(this);
		BasePlugin.instance = this;
		pluginFile = new File(URI.create(
				getClass().getProtectionDomain().getCodeSource().getLocation()
						.toString()));
		MessageLogger.info("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		MessageLogger.info("Plugin: " + getName() + " v"
				+ this.getDescription().getVersion());
		MessageLogger.info("Framework version: " + version);
		MessageLogger.info("Author: Sam Builder");
		MessageLogger.info("Site: http://www.plugin-studio.example/");
		MessageLogger.info("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

		// Check plugin base version
		try {
			pluginVersion = new PluginVersion(getDescription().getVersion());
			if (pluginVersion.isUnstable()) {
				MessageLogger
						.warning("&cYou are using an ALPHA plugin. Keep in mind this build will");
				MessageLogger
						.warning("&ccontain bugs and the configuration will get a reset when");
				MessageLogger
						.warning("&cnew features are added or fixed.");
			} else if (pluginVersion.isBeta()) {
				MessageLogger
						.warning("&cYou are using a BETA plugin. Keep in mind this build might");
				MessageLogger
						.warning("&ccontain bugs and the configuration is most likely to get");
				MessageLogger
						.warning("&ca reset when new features are added.");
			}
		} catch (Exception ex) {
			MessageLogger
					.error("Unable to check the plugin version! Is it altered?");
		}
		// Runs last so the version warnings are printed before the subclass hooks execute.
		initialize();
	}

	/**
	 * Initialize the remote sync feature
	 */
	public void initRemoteSync() {
		// Must be called before loadConfiguration for the configuration to load in sync mode.
		setRemoteSync(new RemoteSync(this, "remotesync"));
	}

	@Override
	public void onDisable() {
		if (WebServer.getInstance() != null) {
			MessageLogger.info("Stopping webserver ...");
			WebServer.getInstance().stop();
		}
		MessageLogger.info("Cancelling all tasks ...");
		// Cancels every scheduler task owned by this plugin, leaving other plugins' tasks
		// untouched.
		getInstance().getServer().getScheduler().cancelTasks(this);
		super.onDisable();
	}

	/**
	 * Initialize base plugin
	 */
	public void initialize() {
		// Order matters: dependencies, then configuration, then managers, and only after those the
		// commands, schedulers, listeners and channels that may rely on them.
		loadDependencies(Bukkit.getPluginManager());
		loadConfiguration();
		registerManagers();
		registerCommands();
		registerSchedulers();
		registerListeners(Bukkit.getPluginManager());
		registerChannels();
	}

	public static BasePlugin getInstance() {
		return instance;
	}

	/**
	 * Get plugin file
	 * 
	 * @return plugin file
	 */
	public File getFile() {
		return pluginFile;
	}

	/**
	 * Register default listeners
	 * 
	 * @param pm
	 *            Plugin manager
	 */
	public void registerListeners(PluginManager pm) {
		// Do nothing
	}

	/**
	 * Register scheduled tasks
	 */
	public void registerSchedulers() {
		// Do nothing
	}

	/**
	 * Register plugin commands
	 */
	public void registerCommands() {
		// Do nothing
	}

	/**
	 * Register managers
	 */
	public void registerManagers() {
		changelogManager = new ChangelogManager(this);
	}

	/**
	 * Register channels
	 */
	public void registerChannels() {
		// Do nothing
	}

	/**
	 * Load dependencies for plugin
	 * 
	 * @param pm
	 *            Plugin manager
	 */
	public void loadDependencies(PluginManager pm) {
		// Do nothing
	}

	/**
	 * Load or reload configuration
	 * 
	 * If remote sync is set it is synced first.
	 */
	public void loadConfiguration() {
		try {
			MessageLogger.info("Loading configuration ...");
			// With remote sync set, the sync runs before ConfigManager loads, so the loaded file
			// reflects the synced copy.
			if (getRemoteSync() != null) {
				getRemoteSync().sync();
				// Sync mode
				new ConfigManager(this, ConfigManager.getConfigVersion(), true);
			} else {
				new ConfigManager(this, ConfigManager.getConfigVersion());
			}
			new ConfigLoader(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reload groups
	 */
	public void reloadGroups() {
		// Do nothing
	}

	/**
	 * get framework version
	 * 
	 * @return Framework version
	 */
	public String getFrameworkVersion() {
		return version;
	}

	/**
	 * Get current plugin version
	 * 
	 * @return plugin version
	 */
	public PluginVersion getPluginVersion() {
		return pluginVersion;
	}

	/**
	 * Disable plugin
	 */
	public void disablePlugin() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.disablePlugin(this);
	}

	/**
	 * Disables and restarts plugin
	 */
	public void hardReload() {

		// Re-enabling runs on a separate thread after a one second sleep, while disablePlugin
		// below runs immediately on the caller; any exception during re-enable is silently
		// discarded.
		Thread hardReload = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000L);
					PluginManager pm = Bukkit.getPluginManager();
					pm.enablePlugin(BasePlugin.getInstance());
				} catch (Exception ex) {
				}
			}
		});
		hardReload.start();
		disablePlugin();

	}

	/**
	 * Get remote sync variable
	 * 
	 * @return the remoteSync
	 */
	public RemoteSync getRemoteSync() {
		return remoteSync;
	}

	/**
	 * Set remote sync variable
	 * 
	 * @param remoteSync
	 *            the remoteSync to set
	 */
	public void setRemoteSync(RemoteSync remoteSync) {
		this.remoteSync = remoteSync;
	}
}
