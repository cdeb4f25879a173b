// Stand-in; see README.
package org.bukkit;

public record Location(double getX, double getY, double getZ) {
	/**
	 * This builds a new Location, while Bukkit's add changes this one and returns it.
	 */
	public Location add(double x, double y, double z) { return new Location(getX + x, getY + y, getZ + z); }
	public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }
	public String toString() { return getX + " " + getY + " " + getZ; }
}
