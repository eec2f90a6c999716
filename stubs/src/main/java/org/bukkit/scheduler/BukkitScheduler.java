/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs repeating tasks on server ticks.
 */
public class BukkitScheduler {

	private static class Task {
		final Runnable run;
		final long period;
		long due;

		Task(Runnable run, long due, long period) {
			this.run = run;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	/**
	 * Runs the task first after delay ticks, then every period ticks.
	 *
	 * @return the task's id.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		return ++lastId;
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/**
	 * One server tick: each task that is due runs; one that throws is reported.
	 */
	public void tick() {
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due <= tick) {
				t.due += t.period;
				try {
					t.run.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
		tick++;
	}
}
