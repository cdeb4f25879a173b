// Stand-in; see README.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public ItemStack item;

	public Player(String name) {
		this.name = name;
		location = new Location(0, 64, 0);
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public ItemStack getItemInHand() { return item; }
	public void playEffect(Location location, Effect effect, int data) {}
	public void teleport(Location location) { this.location = location; }

	public void sendMessage(String message) {
		// This prints to stdout with each section sign and its next character dropped, while
		// Bukkit sends the text to the player's client.
		System.out.println(name + ": " + message.replaceAll("\u00a7.", ""));
	}
}
