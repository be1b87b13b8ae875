// Server API stand-in
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	/**
	 * Appends with no stacking or size limit and returns nothing, unlike Bukkit.
	 */
	public void addItem(ItemStack item) { items.add(item); }
	public boolean contains(Material material) { return items.stream().anyMatch(i -> i.getType() == material); }
	public void remove(Material material) { items.removeIf(i -> i.getType() == material); }
}
