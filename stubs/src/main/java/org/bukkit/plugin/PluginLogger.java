/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.plugin;

import java.util.logging.Logger;

/**
 * A plugin's logger, writing through the root logger.
 */
public class PluginLogger extends Logger {

	public PluginLogger(Plugin plugin) {
		super(plugin.getName(), null);
		setParent(Logger.getLogger(""));
	}
}
