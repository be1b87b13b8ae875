// Server API stand-in
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<String> effects = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(new Location(this, x, y, z)));
	}

	public List<Entity> getEntities() { return entities; }

	public List<Entity> getNearbyEntities(Location l, double x, double y, double z) {
		final List<Entity> near = new ArrayList<>();
		for (Entity e : entities) {
			final Location o = e.getLocation();
			if (Math.abs(o.x - l.x) <= x && Math.abs(o.y - l.y) <= y && Math.abs(o.z - l.z) <= z)
				near.add(e);
		}
		return near;
	}

	/**
	 * Only records a line in effects; Bukkit's createExplosion really explodes, setting fire and
	 * breaking blocks as asked.
	 */
	public void createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
		effects.add("explosion " + power + ", fire " + setFire + ", breaking blocks " + breakBlocks);
	}

	public void spawnParticle(Particle particle, Location location, int count) { effects.add(count + " " + particle); }
	public List<String> getEffects() { return effects; }
}
