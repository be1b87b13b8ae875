// Server API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Monster {
	private int maxFuseTicks = 30;
	private boolean powered;

	public Creeper(EntityType type, Location location) { super(type, location); }
	public int getMaxFuseTicks() { return maxFuseTicks; }
	public void setMaxFuseTicks(int ticks) { maxFuseTicks = ticks; }
	public boolean isPowered() { return powered; }
	public void setPowered(boolean powered) { this.powered = powered; }
}
