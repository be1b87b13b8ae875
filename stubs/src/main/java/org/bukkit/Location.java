// Server API stand-in
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

/**
 * Carries no yaw or pitch and lets only y change, unlike Bukkit's Location.
 */
public class Location {
	private final World world;
	final double x, z;
	double y;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getY() { return y; }
	public void setY(double y) { this.y = y; }
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public List<LivingEntity> getNearbyLivingEntities(double radius) {
		final List<LivingEntity> living = new ArrayList<>();
		for (Entity e : world.getNearbyEntities(this, radius, radius, radius))
			if (e instanceof LivingEntity)
				living.add((LivingEntity) e);
		return living;
	}

	public Location clone() { return new Location(world, x, y, z); }
}
