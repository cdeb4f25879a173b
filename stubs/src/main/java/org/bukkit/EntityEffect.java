// Stand-in; see README.
package org.bukkit;

public enum EntityEffect { WOLF_SMOKE }
