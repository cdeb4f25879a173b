// Stand-in; see README.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T getProvider) {}
