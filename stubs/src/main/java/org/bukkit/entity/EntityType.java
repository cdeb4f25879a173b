// Stand-in; see README.
package org.bukkit.entity;

public enum EntityType { ENDER_CRYSTAL }
