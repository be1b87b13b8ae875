// Server API stand-in
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final List<Player> players = new ArrayList<>();
	private static final PluginManager pluginManager = new PluginManager();

	/**
	 * Editable here; Bukkit returns a read-only view.
	 */
	public static List<Player> getOnlinePlayers() { return players; }
	public static void broadcastMessage(String message) { players.forEach(p -> p.sendMessage(message)); }
	public static PluginManager getPluginManager() { return pluginManager; }
}
