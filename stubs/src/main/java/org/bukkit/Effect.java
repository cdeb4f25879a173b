// Stand-in; see README.
package org.bukkit;

public enum Effect { ENDER_SIGNAL }
