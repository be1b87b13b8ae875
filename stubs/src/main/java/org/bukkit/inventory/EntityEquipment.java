// Server API stand-in
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class EntityEquipment {
	private final ItemStack[] items = new ItemStack[6];
	private final float[] dropChances = { 1, 1, 1, 1, 1, 1 };

	public void setHelmet(ItemStack item) { items[0] = item; }
	public void setChestplate(ItemStack item) { items[1] = item; }
	public void setLeggings(ItemStack item) { items[2] = item; }
	public void setBoots(ItemStack item) { items[3] = item; }
	public void setItemInMainHand(ItemStack item) { items[4] = item; }
	public void setItemInOffHand(ItemStack item) { items[5] = item; }
	public ItemStack getItemInMainHand() { return items[4] == null ? new ItemStack(Material.AIR) : items[4]; }
	public void setHelmetDropChance(float chance) { dropChances[0] = chance; }
	public void setChestplateDropChance(float chance) { dropChances[1] = chance; }
	public void setLeggingsDropChance(float chance) { dropChances[2] = chance; }
	public void setBootsDropChance(float chance) { dropChances[3] = chance; }
	public void setItemInMainHandDropChance(float chance) { dropChances[4] = chance; }
	public void setItemInOffHandDropChance(float chance) { dropChances[5] = chance; }

	/**
	 * A summary of all six slots and drop chances that tests compare as text; Bukkit's
	 * EntityEquipment defines no such string.
	 */
	public String toString() { return Arrays.toString(items) + " drop chances " + Arrays.toString(dropChances); }
}
