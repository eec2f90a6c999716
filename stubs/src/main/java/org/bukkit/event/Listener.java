/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.event;

/**
 * A class whose @EventHandler methods the plugin manager calls.
 */
public interface Listener {
}
