// Server API stand-in
package org.bukkit;

public enum Particle {
	CRIT
}
