// Stand-in; see README.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType) {}
