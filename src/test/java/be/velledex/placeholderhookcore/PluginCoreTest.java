/*
 * Tests the plugin core on a test server from ServerTestBase. Configuration tests write YAML into
 * the server folder, start or reload the plugin, and read values back through ConfigManager. The
 * version test checks PluginVersion parsing, then counts startup warnings. The scoreboard test
 * runs both resetAll methods on the boards of steve and alex.
 */
package be.velledex.placeholderhookcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.velledex.placeholderhook.ServerTestBase;
import be.velledex.placeholderhookcore.config.ConfigManager;
import be.velledex.placeholderhookcore.scoreboard.ScoreboardTeamRegistry;
import be.velledex.placeholderhookcore.scoreboard.ScoreboardTeamTracker;
import be.velledex.placeholderhookcore.version.PluginVersion;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

public class PluginCoreTest extends ServerTestBase {
	/**
	 * Its version, 0, differs from the current config version, so a normal load replaces the
	 * interval of 60 with the default 20.
	 */
	private static final String OLD_CONFIG = "config: 0\nholographicdisplays:\n  interval: 60\n";

	@Test
	public void remoteSyncCopiesTheSharedFilesAndLoadsThemAsSynced() throws Exception {
		installSource("Tab");
		start("1.0.0");
		writeFile(new File(server.getWorldContainer(), "remotesync/PlaceholderHook/config.yml"), OLD_CONFIG);
		plugin.initRemoteSync();
		plugin.loadConfiguration();
		File config = new File(plugin.getDataFolder(), "config.yml");
		assertEquals(OLD_CONFIG, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		// The interval stays 60 even though the version is 0, so a synced file is loaded as it is.
		assertEquals(60, ConfigManager.getConfig().getInt("holographicdisplays.interval"));
	}

	@Test
	public void configurationIsResetWhenItsVersionDiffers() throws Exception {
		installSource("Tab");
		File config = writeFile(new File(server.getWorldContainer(), "plugins/PlaceholderHook/config.yml"), OLD_CONFIG);
		start("1.0.0");
		// Version 0 differs, so the file was reset to its default interval, 20.
		assertEquals(20, ConfigManager.getConfig().getInt("holographicdisplays.interval"));
		// With the current version in place, the same content survives the reload.
		writeFile(config, OLD_CONFIG.replace("config: 0", "config: " + ConfigManager.getConfigVersion()));
		plugin.loadConfiguration();
		assertEquals(60, ConfigManager.getConfig().getInt("holographicdisplays.interval"));
	}

	@Test
	public void versionsAreParsedAndUnstableOnesWarned() throws Exception {
		assertEquals("1.2.3b", new PluginVersion("1.2.3b").toString());
		assertTrue(new PluginVersion("1.2.3b").isBeta());
		assertFalse(new PluginVersion("1.2.3").isBeta() || new PluginVersion("1.2.3").isUnstable());
		assertTrue(new PluginVersion("0.9.1").isUnstable());
		// A two-part version reads as 0.0.0, which is not unstable.
		assertEquals("0.0.0", new PluginVersion("1.2").toString());
		assertFalse(new PluginVersion("1.2").isUnstable());
		installSource("Tab");
		start("0.9.1");
		assertEquals(1, logged("You are using an ALPHA plugin"));
		// The beta start runs on a second server, with the source installed again.
		newServer();
		installSource("Tab");
		start("1.0.1b");
		assertEquals(1, logged("You are using a BETA plugin"));
	}

	@Test
	public void scoreboardsLoseOnlyTheirMvdwfbEntries() throws Exception {
		// The same setup and checks run for each reset method.
		for (Runnable resetAll : new Runnable[] { ScoreboardTeamRegistry::resetAll, ScoreboardTeamTracker::resetAll }) {
			for (Player player : Arrays.asList(steve, alex)) {
				// Upper-case MVDWFBsidebar and lower-case mvdwfb1 are both removed; kills and red
				// stay.
				player.getScoreboard().registerNewObjective("MVDWFBsidebar", "dummy");
				player.getScoreboard().registerNewObjective("kills", "dummy");
				player.getScoreboard().registerNewTeam("mvdwfb1");
				player.getScoreboard().registerNewTeam("red");
			}
			resetAll.run();
			for (Player player : Arrays.asList(steve, alex)) {
				assertEquals("kills", player.getScoreboard().getObjectives().iterator().next().getName());
				assertEquals(1, player.getScoreboard().getObjectives().size());
				assertEquals("red", player.getScoreboard().getTeams().iterator().next().getName());
				assertEquals(1, player.getScoreboard().getTeams().size());
				// Clearing what remains lets the next reset method start from empty boards, so the
				// size checks hold.
				player.getScoreboard().getObjectives().iterator().next().unregister();
				player.getScoreboard().getTeams().iterator().next().unregister();
			}
		}
	}
}
