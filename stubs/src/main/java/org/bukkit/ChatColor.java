/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit;

/**
 * Chat colours, each printing as its section-sign code.
 */
public enum ChatColor {
	RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
