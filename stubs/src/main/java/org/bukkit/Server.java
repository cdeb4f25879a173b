// Stand-in; see README.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static Server current;
	public File folder;
	public final List<Entity> entities = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public String getName() { return "world"; }
	public Object getPlugin(String name) { return name.equals("Vault") ? this : null; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * This returns an Economy that only prints each deposit, whatever service is asked for, while
	 * Bukkit returns the provider registered for that service, or null.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Economy economy = (player, amount) -> System.out.println("Vault paid " + player.getName() + " " + amount);
		return new RegisteredServiceProvider<>(service.cast(economy));
	}

	/**
	 * This always adds an EnderCrystal whatever the type and returns nothing, while Bukkit's
	 * World.spawnEntity spawns that type and returns it.
	 */
	public void spawnEntity(Location location, EntityType type) {
		Entity crystal = new EnderCrystal();
		crystal.location = location;
		entities.add(crystal);
		System.out.println("EnderCrystal spawned at " + location);
	}

	void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		current = new Server();
		current.folder = new File(args[0], description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = message -> System.out.println("console: " + message);
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = words[0].equals("console") ? null : players.computeIfAbsent(words[0], Player::new);
			switch (words[1]) {
			case "perm" -> player.permissions.add(words[2]);
			case "hold" -> player.item = new ItemStack(Material.valueOf(words[2]));
			case "click" -> current.call(new PlayerInteractEntityEvent(player, current.entities.get(0)));
			case "hit" -> {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, current.entities.get(0));
				event.cancelled = words.length > 2;
				current.call(event);
				if (!event.cancelled) {
					event.getEntity().remove();
				}
			}
			default -> plugin.onCommand(player == null ? console : player, new Command(words[1].substring(1)), words[1].substring(1), new String[0]);
			}
		}
	}
}
