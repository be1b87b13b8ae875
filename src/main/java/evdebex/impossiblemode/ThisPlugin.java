/*
 * On enable, stores this instance for the static get accessor, which returns null until then, and
 * registers one listener instance.
 */
package evdebex.impossiblemode;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import evdebex.impossiblemode.listeners.listener;

public class ThisPlugin extends JavaPlugin {
	private static ThisPlugin plugin;

	public static ThisPlugin get() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		Bukkit.getPluginManager().registerEvents(new listener(), this);
	}
}
