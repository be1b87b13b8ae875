// Server API stand-in
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long now;
	private long next, period;

	/**
	 * Ignores plugin and allows rescheduling, unlike Bukkit, which throws.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		next = now + delay;
		this.period = period;
		tasks.add(this);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (BukkitRunnable task : tasks)
				if (task.next == now) {
					task.next += task.period;
					task.run();
				}
		}
	}
}
