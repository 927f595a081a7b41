/*
 * End-to-end tests of PlaceholderHook: each test installs source and target plugins, starts the
 * plugin from its plugin.yml, then checks the log lines, the manager's placeholder lists and
 * replacements, and the text each target ends up with. Loops over SOURCES call newServer on every
 * pass, so no plugin, placeholder or log line carries over from one source to the next. Player
 * values come from Steve and Alex, and every online count is 2.
 */
package be.velledex.placeholderhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.samczsun.animatedmotd.api.variables.PlayerData;
import com.samczsun.animatedmotd.api.variables.VariableBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.TreeMap;

import me.clip.deluxechat.events.DeluxeChatEvent;
import me.clip.deluxechat.objects.DeluxeFormat;

import org.bukkit.plugin.Plugin;
import org.junit.Test;

public class PlaceholderHookTest extends ServerTestBase {

	@Test
	public void startFindsTheSourceAndHooksEachTarget() throws Exception {
		installSource("Tab");
		installTargets();
		start("1.0.0");
		assertTrue(plugin.isEnabled());
		// The version given to start is written into plugin.yml, and the startup line reports it;
		// the source's 2.0.0 comes from installSource.
		assertEquals(1, logged("Plugin: PlaceholderHook v1.0.0"));
		assertEquals(1, logged("Using Tab v2.0.0 as the placeholder plugin!"));
		for (String target : new String[] { "HolographicDisplays", "AnimatedMOTD-Bukkit", "DeluxeChat" })
			assertEquals(1, logged("Hooking into " + target + " ..."));
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
	}

	@Test
	public void withoutASourceOfTheAuthorThePluginDisablesItself() throws Exception {
		// Three cases: no Tab at all, a Tab with a single other author, and a Tab with no author;
		// each must count as no source.
		for (String tab : new String[] { null, "name: Tab\nversion: 1.0\nauthor: Someone", "name: Tab\nversion: 1.0" }) {
			newServer();
			if (tab != null)
				install(tab);
			installTargets();
			start("1.0.0");
			assertFalse(plugin.isEnabled());
			// A missing source also runs the disable path, shown by the task-cancelling line, and
			// no target gets hooked.
			assertEquals(1, logged("No Acme placeholder plugin found! Disabling..."));
			assertEquals(1, logged("Cancelling all tasks ..."));
			assertEquals(0, logged("Hooking into"));
		}
	}

	@Test
	public void theFirstSourceInOrderWins() throws Exception {
		// Installed in the reverse of their order in PlaceholderPlugin; ActionBar comes first in
		// that enum, so it wins whatever the install order.
		installSource("TitleMotdAdvanced");
		installSource("FeatherBoard");
		installSource("ActionBar");
		start("1.0.0");
		assertEquals(1, logged("Using ActionBar v2.0.0 as the placeholder plugin!"));
	}

	@Test
	public void eachSourceListsItsEnabledPlaceholders() throws Exception {
		for (String source : SOURCES) {
			newServer();
			installSource(source);
			// The flags after the name are enabled, action, online and requiresPlayer; {off} is
			// disabled and never listed, and {action} appears only when the first option is true.
			addPlaceholder(source, "{shown}", true, false, false, false, player -> "");
			addPlaceholder(source, "{fetched}", true, false, true, true, player -> "");
			addPlaceholder(source, "{action}", true, true, false, false, player -> "");
			addPlaceholder(source, "{off}", false, false, false, false, player -> "");
			PlaceholderHookManager manager = start("1.0.0");
			// Only the Tab source filters on the online and player options
			assertEquals(source.equals("Tab") ? Arrays.asList("{shown}") : Arrays.asList("{shown}", "{fetched}"),
					manager.getPlaceholders(false, false, false));
			// With every option true, each enabled placeholder is listed in registration order.
			assertEquals(Arrays.asList("{shown}", "{fetched}", "{action}"), manager.getPlaceholders(true, true, true));
		}
	}

	@Test
	public void tabFiltersOnOnlineAndPlayerOptions() throws Exception {
		installSource("Tab");
		// Worked case for (true, false, true): {online-player} and {online} are dropped because
		// online ones are excluded, and {player} stays because player placeholders are allowed,
		// which gives {player}, {plain}.
		addPlaceholder("Tab", "{online-player}", true, false, true, true, player -> "");
		addPlaceholder("Tab", "{online}", true, false, true, false, player -> "");
		addPlaceholder("Tab", "{player}", true, false, false, true, player -> "");
		addPlaceholder("Tab", "{plain}", true, false, false, false, player -> "");
		PlaceholderHookManager manager = start("1.0.0");
		assertEquals(Arrays.asList("{plain}"), manager.getPlaceholders(true, false, false));
		assertEquals(Arrays.asList("{player}", "{plain}"), manager.getPlaceholders(true, false, true));
		assertEquals(Arrays.asList("{online}", "{player}", "{plain}"), manager.getPlaceholders(true, true, false));
		assertEquals(Arrays.asList("{online-player}", "{online}", "{player}", "{plain}"),
				manager.getPlaceholders(true, true, true));
	}

	@Test
	public void eachSourceReplacesPlaceholders() throws Exception {
		for (String source : SOURCES) {
			newServer();
			installSource(source);
			addPlayerAndOnline(source);
			PlaceholderHookManager manager = start("1.0.0");
			// convertPlaceholders keeps the existing {a} and adds what it finds in the text, while
			// collectPlaceholders starts from nothing, which is why {a} is removed from the
			// expected map.
			TreeMap<String, String> existing = new TreeMap<String, String>(Collections.singletonMap("{a}", "b"));
			TreeMap<String, String> expected = new TreeMap<String, String>(existing);
			expected.put("{player}", "Steve");
			assertEquals(expected, manager.convertPlaceholders(existing, "Hi {player}", steve));
			expected.remove("{a}");
			expected.put("{online}", "2");
			assertEquals(expected, manager.collectPlaceholders("{online}, {player}", steve));
			assertEquals("Alex", manager.replacePlaceholders("{player}", alex));
			assertEquals("Hi Alex, 2 online", manager.replacePlaceholders("Hi {player}, {online} online", alex));
			// Null text comes back as null, and converting null text returns an empty map,
			// dropping even the entries that were passed in.
			assertNull(manager.replacePlaceholders(null, alex));
			assertTrue(manager.convertPlaceholders(existing, null, steve).isEmpty());
		}
	}

	@Test
	public void hologramsGetTheListedPlaceholdersAtTheConfiguredInterval() throws Exception {
		installSource("Tab");
		installTargets();
		addPlayerAndOnline("Tab");
		// {broken} throws on every lookup, to check that a failing value does not stop the rest.
		addPlaceholder("Tab", "{broken}", true, false, false, false, player -> {
			throw new IllegalStateException();
		});
		// The file says config: 1, matching CONFIG_VERSION, so ConfigManager keeps it instead of
		// resetting it, and the 40-tick interval is used.
		writeFile(new File(server.getWorldContainer(), "plugins/PlaceholderHook/config.yml"),
				"config: 1\nholographicdisplays:\n  interval: 40\n");
		start("1.0.0");
		// {player} needs a player and is left out of the holograms; the player-free {online} and
		// {broken} are registered.
		assertEquals(new HashSet<String>(Arrays.asList("{online}", "{broken}")),
				new HashSet<String>(HologramsAPI.getRegisteredPlaceholders(plugin)));
		assertEquals(40, HologramsAPI.getRefreshRate("{online}"), 0);
		// The failing {broken} renders as empty text while {online} still resolves.
		assertEquals("Online: 2, ", HologramsAPI.render("Online: {online}, {broken}"));
	}

	@Test
	public void hologramPacketsShowTheReceivingPlayersValues() throws Exception {
		installSource("Tab");
		installTargets();
		addPlayerAndOnline("Tab");
		start("1.0.0");
		for (org.bukkit.entity.Player player : Arrays.asList(steve, alex)) {
			// Both strings are rewritten for the receiving player, so the same template reads "Hi
			// Steve" for Steve and "Hi Alex" for Alex.
			PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA, "Hi {player}", "{online}");
			ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
			assertEquals("Hi " + player.getName(), packet.getStrings().read(0));
			assertEquals("2", packet.getStrings().read(1));
		}
	}

	@Test
	public void motdGetsTheValuesOfThePlayerLiterally() throws Exception {
		installSource("Tab");
		installTargets();
		addPlayerAndOnline("Tab");
		addPlaceholder("Tab", "{cash}", true, false, false, true, player -> "$5");
		start("1.0.0");
		// {x} is not registered and stays as written; {cash} needs a player and gets Steve's
		// value.
		assertEquals("Hi Steve, {x} 2 online, $5",
				VariableBuilder.build("Hi {player}, {x} {online} online, {cash}", new PlayerData(steve.getUniqueId())));
	}

	@Test
	public void chatFormatsGetThePlayersValues() throws Exception {
		installSource("Tab");
		installTargets();
		addPlayerAndOnline("Tab");
		addPlaceholder("Tab", "{cash}", true, false, false, true, player -> "$5");
		start("1.0.0");
		DeluxeFormat format = new DeluxeFormat();
		format.setPrefix("[{player}] ");
		format.setName("{player}");
		format.setSuffix("{cash}: ");
		format.setNameClickCmd("/msg {player}");
		format.setPreClickCmd("/pay {player}");
		format.setSuffixClickCmd("/bal {cash}");
		format.setNameTooltip(new ArrayList<String>(Arrays.asList("Name {player}", "{online} online")));
		format.setChannelTooltip(new ArrayList<String>(Arrays.asList("{cash}")));
		// The event carries Alex, so every part of the format, the click commands and each tooltip
		// line are replaced in place with Alex's values.
		pm.callEvent(new DeluxeChatEvent(alex, format));
		assertEquals("[Alex] Alex$5: ", format.getPrefix() + format.getName() + format.getSuffix());
		assertEquals("/msg Alex /pay Alex /bal $5",
				format.getNameClickCmd() + " " + format.getPreClickCmd() + " " + format.getSuffixClickCmd());
		assertEquals(Arrays.asList("Name Alex", "2 online"), format.getNameTooltip());
		assertEquals(Arrays.asList("$5"), format.getChannelTooltip());
	}

	@Test
	public void theSourcesLoadedEventHooksAgain() throws Exception {
		for (String source : SOURCES) {
			newServer();
			installSource(source);
			installTargets();
			start("1.0.0");
			// {late} is registered after start, so the first hook pass never saw it; only the
			// loaded event makes the holograms list it, and it is the only placeholder there.
			addPlaceholder(source, "{late}", true, false, false, false, player -> "");
			fireLoaded(source);
			assertEquals(Arrays.asList("{late}"), new ArrayList<String>(HologramsAPI.getRegisteredPlaceholders(plugin)));
		}
	}

	@Test
	public void disablingCancelsThePluginsTasks() throws Exception {
		installSource("Tab");
		Plugin other = install("name: Other\nversion: 1.0\n");
		start("1.0.0");
		Runnable task = () -> {
		};
		Runnable otherTask = () -> {
		};
		// One repeating task per plugin; disabling PlaceholderHook must cancel its own and leave
		// the other plugin's task pending.
		server.getScheduler().runTaskTimer(plugin, task, 0, 20);
		server.getScheduler().runTaskTimer(other, otherTask, 0, 20);
		pm.disablePlugin(plugin);
		assertEquals(Arrays.asList(otherTask), server.getScheduler().getPendingTasks());
		assertEquals(1, logged("Cancelling all tasks ..."));
	}

	@Test
	public void hardReloadEnablesAgainWithEachHookOnce() throws Exception {
		installSource("Tab");
		installTargets();
		start("1.0.0");
		// hardReload disables the plugin at once and enables it again later; the sleep waits for
		// the re-enable.
		plugin.hardReload();
		assertFalse(plugin.isEnabled());
		Thread.sleep(2000);
		assertTrue(plugin.isEnabled());
		// One hook line from start and one from the re-enable; the loaded event then adds exactly
		// one more, so listeners from both enables do not each hook.
		assertEquals(2, logged("Hooking into HolographicDisplays"));
		fireLoaded("Tab");
		assertEquals(3, logged("Hooking into HolographicDisplays"));
	}
}
