// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Monster {
	private boolean baby;

	public Zombie(EntityType type, Location location) { super(type, location); }
	public boolean isBaby() { return baby; }
	public void setBaby(boolean baby) { this.baby = baby; }
}
