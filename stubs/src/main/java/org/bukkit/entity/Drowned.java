// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Drowned extends Zombie {
	public Drowned(EntityType type, Location location) { super(type, location); }
}
