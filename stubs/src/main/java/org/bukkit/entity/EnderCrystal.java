// Stand-in; see README.
package org.bukkit.entity;

public class EnderCrystal extends Entity {}
