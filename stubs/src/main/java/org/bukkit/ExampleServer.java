// Server stand-in: loads the plugin as a server does and plays one short scene.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.entity.*;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class ExampleServer {
	public static void main(String[] args) throws Exception {
		final Scanner yml = new Scanner(ExampleServer.class.getResourceAsStream("/plugin.yml"), "UTF-8");
		// Finds the main class in plugin.yml with a regex rather than a YAML parser, then calls
		// only onEnable, whereas a Bukkit server calls onLoad before onEnable.
		yml.findWithinHorizon("main: *(\\S+)", 0);
		((JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance()).onEnable();
		final Player player = new Player("ExamplePlayer", GameMode.SURVIVAL, new Location(new World(), 0, 64, 0));
		player.getInventory().addItem(new ItemStack(Material.LAVA_BUCKET));
		player.getInventory().addItem(new ItemStack(Material.SHIELD));
		Bukkit.getOnlinePlayers().add(player);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		final Zombie zombie = new Zombie(EntityType.ZOMBIE, player.getLocation());
		Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(zombie));
		BukkitRunnable.tick(40);
		System.out.println("broadcast " + player.getMessages() + "\nbaby zombie " + zombie.isBaby() + ", gear "
				+ zombie.getEquipment() + "\ntitle " + player.getSubtitle() + ", fire ticks " + player.getFireTicks()
				+ ", shield kept " + player.getInventory().contains(Material.SHIELD));
	}
}
