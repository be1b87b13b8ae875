// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class WitherSkeleton extends Monster {
	public WitherSkeleton(EntityType type, Location location) { super(type, location); }
}
