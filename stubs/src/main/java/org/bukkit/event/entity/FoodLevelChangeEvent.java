// Server API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {
	/**
	 * Final here, whereas Bukkit's event has setFoodLevel.
	 */
	private final int level;

	public FoodLevelChangeEvent(Entity entity, int level) {
		super(entity);
		this.level = level;
	}

	public int getFoodLevel() { return level; }
}
