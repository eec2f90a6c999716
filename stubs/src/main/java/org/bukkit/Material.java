/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit;

/**
 * The few materials the plugin and the stand-in server name.
 */
public enum Material {
	AIR, STONE, FURNACE, COAL, IRON_ORE, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK
}
