// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends LivingEntity {
	private LivingEntity target;

	public Monster(EntityType type, Location location) { super(type, location); }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
}
