// Stand-in; see README.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	/**
	 * This returns nothing here, unlike Vault, which returns an EconomyResponse.
	 */
	void depositPlayer(Player player, double amount);
}
