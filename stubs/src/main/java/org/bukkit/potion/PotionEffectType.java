// Server API stand-in
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, JUMP, SLOW_DIGGING
}
