// Server API stand-in
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public double getY() { return y; }
	public void setY(double y) { this.y = y; }

	public Vector clone() { return new Vector(x, y, z); }
}
