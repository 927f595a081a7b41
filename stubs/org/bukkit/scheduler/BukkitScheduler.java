/*
 * Stand-in for the Bukkit server API (not served by any registry): the tasks that plugins have
 * scheduled.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, Plugin> tasks = new ConcurrentHashMap<Runnable, Plugin>();

	/**
	 * Schedules a task of the plugin that runs every period ticks after delay.
	 */
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// Never runs the task, unlike Bukkit.
		tasks.put(task, plugin);
	}

	/**
	 * Cancels every task of the plugin.
	 */
	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(owner -> owner == plugin);
	}

	public List<Runnable> getPendingTasks() {
		return new ArrayList<Runnable>(tasks.keySet());
	}
}
