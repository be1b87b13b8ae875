// Server API stand-in
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	/**
	 * Takes any level or item; Bukkit throws if the enchantment or level does not fit.
	 */
	public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public String toString() { return type + (enchantments.isEmpty() ? "" : enchantments.toString()); }
}
