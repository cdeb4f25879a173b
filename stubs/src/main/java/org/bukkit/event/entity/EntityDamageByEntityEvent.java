// Stand-in; see README.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * This event carries no damage amount or cause, unlike Bukkit's.
 */
public class EntityDamageByEntityEvent {
	private final Entity damager, entity;
	public boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() { return damager; }
	public Entity getEntity() { return entity; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
