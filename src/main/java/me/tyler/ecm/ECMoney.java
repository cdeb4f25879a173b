/*
 * Pays players Vault economy money the first time each of them hits an ender crystal at a given
 * spot, and records who was paid in uses.yml. The uses data is loaded when the plugin object is
 * built, changed in memory and saved after each payout. onEnable must run first: it finds the
 * economy provider and registers the damage and right-click handlers. Players with the spawn
 * permission can place crystals with /crystal and remove them by right-clicking with a nether
 * star.
 */
package me.tyler.ecm;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ECMoney extends JavaPlugin implements Listener {
	/**
	 * Set only by setupEconomy and left null when Vault or an Economy provider is missing.
	 */
	public static Economy econ = null;
	public File f = new File(getDataFolder(), "uses.yml");
	public YamlConfiguration uses = YamlConfiguration.loadConfiguration(f);

	public void onEnable() {
		setupEconomy();
		File configFile = new File(getDataFolder(), "config.yml");
		if(!configFile.exists()) {
			saveDefaultConfig();
		}
		// On first start an empty uses.yml is created; a failure is only printed and the plugin
		// keeps running.
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}
	
	/**
	 * Returns true only when the Vault plugin is present and a registered Economy provider exists.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		if (!(e.getRightClicked() instanceof EnderCrystal)) {return;}
		if (e.getPlayer().getItemInHand() == null) {return;}
		if(e.getPlayer().getItemInHand().getType() == Material.NETHER_STAR) {
			// Removal uses the same permission as /crystal, not the use permission.
			if(e.getPlayer().hasPermission("endercrystal.spawn")) {
				e.getRightClicked().playEffect(EntityEffect.WOLF_SMOKE);
				e.getRightClicked().remove();
				e.getPlayer().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Ender Crystal Removed.");
			}
		}
	}
	
	@EventHandler
	public void onDmg(EntityDamageByEntityEvent e) {
		if(!(e.getEntity() instanceof EnderCrystal)) {return;}
		if(!(e.getDamager() instanceof Player)) {return;}
		Player p = (Player) e.getDamager();
		Entity ec = e.getEntity();
		if(p.hasPermission("endercrystal.use")) {
			// Cancelling the hit keeps the crystal from being destroyed, so other players can
			// still claim it.
			e.setCancelled(true);
			// Each crystal location ("world;;x;;y;;z") keeps the UUIDs of players already rewarded there
			if(uses.getStringList(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ()) != null) {
				// The key is rebuilt from the crystal's exact double coordinates, for example
				// world "world" at 10.5, 64.0, -3.5 gives "world;;10.5;;64.0;;-3.5"; the
				// configuration's default '.' path separator nests this key the same way on every
				// read and write.
				if(uses.getStringList(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ()).contains(p.getUniqueId().toString())) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-reward-message")));
				} else {
					double reward = getConfig().getDouble("reward");
					econ.depositPlayer(p, reward);
					p.playEffect(ec.getLocation(), Effect.ENDER_SIGNAL, 0);
					// The reward is printed as a double, so a configured 50 shows as "50.0".
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("reward-message").replaceAll("%reward%", reward+"")));
					// The list is read, extended with this player's UUID and written back, then
					// saved at once so a restart does not pay the player again.
					List<String> players = uses.getStringList(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ());
					players.add(p.getUniqueId().toString());
					uses.set(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ(), players);
					try {
						uses.save(f);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			} else {
				uses.set(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ(), "0f0e0d0c-1b2a-4c3d-8e4f-5a6b7c8d9e0f");
				double reward = getConfig().getDouble("reward");
				p.playEffect(ec.getLocation(), Effect.ENDER_SIGNAL, 0);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("reward-message").replaceAll("%reward%", reward+"")));
				List<String> players = uses.getStringList(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ());
				players.add(p.getUniqueId().toString());
				uses.set(ec.getWorld().getName()+";;"+ec.getLocation().getX()+";;"+ec.getLocation().getY()+";;"+ec.getLocation().getZ(), players);
				try {
					uses.save(f);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("crystal")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("endercrystal.spawn")) {
					// The spawn point is taken before the teleport, so a player at 0, 64, 0 gets a
					// crystal at 0, 65, 0 and is moved to 0, 64, -2, out of its way.
					Location loc = p.getLocation().add(0, 1, 0);
					p.teleport(p.getLocation().subtract(0,0,2));
					p.getWorld().spawnEntity(loc, EntityType.ENDER_CRYSTAL);
					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Ender Crystal Spawned.");
				} else {
					p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "ERROR: You do not have permission for that command.");
				}
			} else {
				sender.sendMessage("ERROR: You can't use that command from console!");
			}
		}
		// Returning true for every command stops Bukkit from printing usage text.
		return true;
	}
}
