// Server API stand-in
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final Location location;
	private final List<String> messages = new ArrayList<>();
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
		getWorld().getEntities().add(this);
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		final List<Entity> near = getWorld().getNearbyEntities(location, x, y, z);
		near.remove(this);
		return near;
	}

	public void remove() { getWorld().getEntities().remove(this); }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
	public String getName() { return type.toString(); }
	/**
	 * Messages only pile up for getMessages, a getter Bukkit's Entity lacks.
	 */
	public void sendMessage(String message) { messages.add(message); }
	public List<String> getMessages() { return messages; }
}
