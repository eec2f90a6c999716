/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.plugin;

/**
 * A plugin the server has loaded.
 */
public interface Plugin {

	String getName();
}
