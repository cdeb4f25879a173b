// Stand-in; see README.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * This event cannot be cancelled here, unlike Bukkit's.
 */
public record PlayerInteractEntityEvent(Player getPlayer, Entity getRightClicked) {}
