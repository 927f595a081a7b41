/*
 * Test harness that builds a new server in a JUnit temporary folder before each test, joins Steve
 * and Alex, and collects the messages of the PlaceholderHook logger into log. Helpers install
 * plugins from inline YAML, start PlaceholderHook from its plugin.yml, and reach the source
 * libraries by reflection, mapping each name in SOURCES to the package at the same index in
 * PACKAGES. After each test the plugin, if it was started, is disabled and the handler detached.
 */
package be.velledex.placeholderhook;

import be.velledex.placeholderhook.hooks.PluginHook;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stubs.SourcePlaceholder;

/**
 * A server with Steve and Alex online, on which the tests install plugins and PlaceholderHook
 */
public abstract class ServerTestBase {
	/**
	 * SOURCES and PACKAGES are parallel arrays: index i of one must match index i of the other, so
	 * adding a source means adding to both.
	 */
	protected static final String[] SOURCES = { "Tab", "ActionBar", "AnimatedNames", "FeatherBoard", "DynamicSigns",
			"TitleMotdAdvanced" };
	private static final String[] PACKAGES = { "tabcore", "actionbarcore", "animatednamescore", "featherboardcore",
			"dsignscore", "titlemotdacore" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected PluginManager pm;
	protected Player steve;
	protected Player alex;
	protected PlaceholderHook plugin;
	/**
	 * A copy-on-write list, so records published from another thread can be added while a test
	 * streams over it.
	 */
	protected final List<String> log = new CopyOnWriteArrayList<String>();
	private final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	@Before
	public void newServer() throws IOException {
		// Runs from @Before and again at the start of each pass of the looping tests; every call
		// gets a new subfolder, so data folders never carry over.
		server = new Server(folder.newFolder());
		Bukkit.setServer(server);
		pm = server.getPluginManager();
		steve = server.join("Steve");
		alex = server.join("Alex");
		log.clear();
		// Removing first keeps the handler attached only once when newServer runs several times in
		// one test, so each message is counted once.
		Logger.getLogger("PlaceholderHook").removeHandler(handler);
		Logger.getLogger("PlaceholderHook").addHandler(handler);
	}

	@After
	public void stopPlugin() {
		if (plugin != null)
			pm.disablePlugin(plugin);
		Logger.getLogger("PlaceholderHook").removeHandler(handler);
	}

	protected Plugin install(String yaml) throws ReflectiveOperationException {
		Plugin installed = pm.loadPlugin(new PluginDescriptionFile(new StringReader(yaml)));
		pm.enablePlugin(installed);
		return installed;
	}

	protected void installSource(String name) throws ReflectiveOperationException {
		// Two authors, the form that the source check accepts.
		install("name: " + name + "\nversion: 2.0.0\nauthors: [ExampleAuthor, Other]");
	}

	protected void installTargets() throws ReflectiveOperationException {
		for (String target : new String[] { "HolographicDisplays", "AnimatedMOTD-Bukkit", "DeluxeChat", "ProtocolLib" })
			install("name: " + target + "\nversion: 1.0\n");
	}

	/**
	 * Loads PlaceholderHook from its plugin.yml with the given version, enables it and returns the
	 * manager it hooked with
	 */
	protected PlaceholderHookManager start(String version) throws ReflectiveOperationException {
		try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
			// The "\A" delimiter reads the whole stream as one token; every "1.0.0" is replaced,
			// so start("1.0.0") loads the file unchanged.
			String yaml = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("1.0.0", version);
			plugin = (PlaceholderHook) pm.loadPlugin(new PluginDescriptionFile(new StringReader(yaml)));
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
		pm.enablePlugin(plugin);
		// The manager is read from the static field in PluginHook after enabling.
		return PluginHook.getManager();
	}

	protected File writeFile(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	protected String sourceClass(String source, String name) {
		for (int i = 0; i < SOURCES.length; i++) {
			// For example, ("FeatherBoard", "Placeholder") gives
			// be.velledex.featherboardcore.placeholders.Placeholder; an unknown source throws
			// IllegalArgumentException.
			if (SOURCES[i].equals(source))
				return "be.velledex." + PACKAGES[i] + ".placeholders." + name;
		}
		throw new IllegalArgumentException(source);
	}

	/**
	 * Registers a placeholder with a source stand-in
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void addPlaceholder(String source, String name, boolean enabled, boolean action, boolean online,
			boolean requiresPlayer, Function<OfflinePlayer, String> value) throws ReflectiveOperationException {
		// Each source has its own classes, so they are found by name and cast to the shared
		// SourcePlaceholder and SourceReplacer types; the placeholder's name is also its only key.
		SourcePlaceholder placeholder = (SourcePlaceholder) Class.forName(sourceClass(source, "Placeholder"))
				.getConstructor(String.class, boolean.class, boolean.class).newInstance(name, enabled, action);
		placeholder.addPlaceholder(name, (stubs.SourceReplacer) Class.forName(sourceClass(source, "PlaceholderReplacer"))
				.getConstructor(boolean.class, boolean.class, Function.class).newInstance(online, requiresPlayer, value));
		SourcePlaceholder.registerPlaceholder(placeholder);
	}

	/**
	 * Registers {player} and {online} with the source
	 */
	protected void addPlayerAndOnline(String source) throws ReflectiveOperationException {
		// {player} needs a player and returns its name; {online} needs none and counts the online
		// players, 2 with Steve and Alex.
		addPlaceholder(source, "{player}", true, false, false, true, OfflinePlayer::getName);
		addPlaceholder(source, "{online}", true, false, false, false,
				player -> String.valueOf(Bukkit.getOnlinePlayers().size()));
	}

	protected void fireLoaded(String source) throws ReflectiveOperationException {
		// Builds the source's loaded event with its no-argument constructor and fires it through
		// the plugin manager.
		pm.callEvent((Event) Class.forName(sourceClass(source, "events.PlaceholdersLoadedEvent")).newInstance());
	}

	protected long logged(String text) {
		// Counts lines that contain the text, so a prefix such as "Hooking into" matches every
		// hook line.
		return log.stream().filter(line -> line.contains(text)).count();
	}
}
