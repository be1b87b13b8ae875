// Server API stand-in
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	private final String name;
	private final GameMode gameMode;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean sprinting;
	private float saturation = 5;
	private int foodLevel = 20;
	private String subtitle;

	public Player(String name, GameMode gameMode, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.gameMode = gameMode;
	}

	public String getName() { return name; }
	public GameMode getGameMode() { return gameMode; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	/**
	 * Keeps only the subtitle and ignores the title and timings, where Bukkit shows both on the
	 * client.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { this.subtitle = subtitle; }
	public String getSubtitle() { return subtitle; }
	public float getSaturation() { return saturation; }
	public void setSaturation(float saturation) { this.saturation = saturation; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
