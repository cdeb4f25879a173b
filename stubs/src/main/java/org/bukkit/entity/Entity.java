// Stand-in; see README.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;

public class Entity {
	public Location location;

	public Server getWorld() { return Server.current; }
	public Location getLocation() { return location; }
	/**
	 * This does nothing here, where Bukkit plays the effect.
	 */
	public void playEffect(EntityEffect effect) {}

	public void remove() {
		Server.current.entities.remove(this);
		System.out.println(getClass().getSimpleName() + " removed at " + location);
	}
}
