// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
	/**
	 * Fixed at construction here, unlike Bukkit, where setShooter can change it.
	 */
	private final LivingEntity shooter;

	public Projectile(EntityType type, Location location, LivingEntity shooter) {
		super(type, location);
		this.shooter = shooter;
	}

	public LivingEntity getShooter() { return shooter; }
}
