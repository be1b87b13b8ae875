// Server API stand-in
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;

public class Block {
	private final Location location;
	/**
	 * Type starts as AIR and is never read from a world, unlike Bukkit.
	 */
	private Material type = Material.AIR;

	public Block(Location location) { this.location = location; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public boolean isLiquid() { return type == Material.WATER || type == Material.LAVA; }
	public BlockData getBlockData() { return () -> type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
}
