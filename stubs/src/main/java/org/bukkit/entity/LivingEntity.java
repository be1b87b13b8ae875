// Server API stand-in
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public class LivingEntity extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private double health = 20;
	private int air = 300;

	public LivingEntity(EntityType type, Location location) { super(type, location); }
	public EntityEquipment getEquipment() { return equipment; }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	/**
	 * Only subtracts from health; Bukkit's damage goes through damage events and armour and cannot
	 * take health below zero.
	 */
	public void damage(double amount) { health -= amount; }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
	public void addPotionEffect(PotionEffect effect, boolean force) { addPotionEffect(effect); }
	public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
	public int getRemainingAir() { return air; }
	public void setRemainingAir(int air) { this.air = air; }
	public int getMaximumAir() { return 300; }
	public boolean isSwimming() { return false; }
}
