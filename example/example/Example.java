/*
 * Runs a scripted server session in target/example-server and prints what PlaceholderHook produces
 * for each kind of target plugin. It wipes the folder, starts a server with two joined players
 * and, unless told not to, registers {player} and {online} with a Tab source plugin. It then
 * enables the four target plugins and loads and enables PlaceholderHook from its bundled
 * plugin.yml. Each printed line traces one path: a hologram render, an MOTD built for Steve, a
 * chat format rewritten for Alex, and a metadata packet sent to Alex. Placeholders and plugins are
 * set up before PlaceholderHook is enabled, so its hook pass finds their plugins enabled.
 */
package example;

import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.samczsun.animatedmotd.api.variables.PlayerData;
import com.samczsun.animatedmotd.api.variables.VariableBuilder;

import be.velledex.tabcore.placeholders.Placeholder;
import be.velledex.tabcore.placeholders.PlaceholderReplacer;
import be.velledex.tabcore.placeholders.events.PlaceholdersLoadedEvent;
import me.clip.deluxechat.events.DeluxeChatEvent;
import me.clip.deluxechat.objects.DeluxeFormat;

/**
 * Plays a server in target/example-server: two players online, a Tab stand-in with {player} and
 * {online}, HolographicDisplays, AnimatedMOTD-Bukkit, DeluxeChat and ProtocolLib, then
 * PlaceholderHook from its plugin.yml. With the argument "none" no placeholder plugin is installed.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		File folder = new File("target/example-server");
		if (folder.exists()) {
			try (Stream<Path> paths = Files.walk(folder.toPath())) {
				// Reverse order puts deeper paths first, since "a/b/c" sorts after "a/b", so each
				// file is deleted before its folder; File.delete does nothing on a folder that
				// still has entries.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Server server = new Server(folder);
		// Static Bukkit calls made later, such as the online player count and the plugin manager
		// lookups in PluginHook, go through the server set here.
		Bukkit.setServer(server);
		Player steve = server.join("Steve");
		Player alex = server.join("Alex");
		PluginManager pm = server.getPluginManager();

		// Only an exact first argument "none" skips the source; any other argument, or none at
		// all, installs it.
		boolean none = args.length > 0 && args[0].equals("none");
		if (!none) {
			// The second flag of each replacer marks whether it needs a player: true for {player},
			// which returns the name, false for {online}, which counts everyone online.
			Placeholder player = new Placeholder("player", true, false);
			player.addPlaceholder("{player}", new PlaceholderReplacer(false, true, OfflinePlayer::getName));
			Placeholder online = new Placeholder("online", true, false);
			online.addPlaceholder("{online}",
					new PlaceholderReplacer(false, false, p -> String.valueOf(Bukkit.getOnlinePlayers().size())));
			Placeholder.registerPlaceholder(player);
			Placeholder.registerPlaceholder(online);
			// The authors list is what lets PlaceholderHook accept this Tab as its source; the
			// tests show that a Tab with another single author, or with none, makes it disable
			// itself.
			pm.enablePlugin(pm.loadPlugin(describe("name: Tab\nversion: 2.1.0\nauthors: [ExampleAuthor]")));
		}
		// ProtocolLib must be enabled as well, because the packet listener that rewrites hologram
		// text is added through its protocol manager.
		for (String target : new String[] { "HolographicDisplays", "AnimatedMOTD-Bukkit", "DeluxeChat", "ProtocolLib" }) {
			pm.enablePlugin(pm.loadPlugin(describe("name: " + target + "\nversion: 1.0\nauthor: Someone")));
		}
		Plugin plugin = pm.loadPlugin(new PluginDescriptionFile(
				new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml"), "UTF-8")));
		pm.enablePlugin(plugin);
		System.out.println("> PlaceholderHook enabled: " + plugin.isEnabled() + ", config.yml written: "
				+ new File(plugin.getDataFolder(), "config.yml").exists());
		if (!none) {
			// The tests show that a source's loaded event makes the manager hook again, which
			// picks up placeholders registered after start.
			pm.callEvent(new PlaceholdersLoadedEvent());
			System.out.println("> Hologram line: " + HologramsAPI.render("Online: {online}"));
			System.out.println("> MOTD for Steve: "
					+ VariableBuilder.build("Hi {player}, {online} online", new PlayerData(steve.getUniqueId())));
			DeluxeFormat format = new DeluxeFormat();
			format.setPrefix("[{player}] ");
			format.setName("{player}");
			format.setSuffix(": ");
			format.setNameClickCmd("/msg {player} ");
			format.setPreClickCmd("/who");
			format.setSuffixClickCmd("/online {online}");
			format.setNameTooltip(Arrays.asList("Player {player}", "{online} online"));
			// The chat handler rewrites the format's fields in place, so the getters below return
			// the text already filled in for Alex.
			pm.callEvent(new DeluxeChatEvent(alex, format));
			System.out.println("> Chat format of Alex: " + format.getPrefix() + format.getName() + format.getSuffix()
					+ " (click: " + format.getNameClickCmd() + "; tooltip: " + format.getNameTooltip() + ")");
			PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA, "Welcome {player}!");
			ProtocolLibrary.getProtocolManager().sendServerPacket(alex, packet);
			// The send listener overwrites each string of the packet, so reading the same
			// container after sending shows Alex's values.
			System.out.println("> Hologram packet as Alex receives it: " + packet.getStrings().read(0));
		}
		pm.disablePlugin(plugin);
		System.out.println("> PlaceholderHook enabled: " + plugin.isEnabled());
	}

	/**
	 * Builds a plugin description from inline YAML, so the plugins started here need no plugin.yml
	 * on disk.
	 */
	private static PluginDescriptionFile describe(String yaml) {
		return new PluginDescriptionFile(new StringReader(yaml));
	}
}
