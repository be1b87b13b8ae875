// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Skeleton extends Monster {
	public Skeleton(EntityType type, Location location) { super(type, location); }
}
