// Server API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileLaunchEvent extends EntityEvent {
	public ProjectileLaunchEvent(Projectile projectile) { super(projectile); }

	public Projectile getEntity() { return (Projectile) super.getEntity(); }
}
