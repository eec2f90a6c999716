/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * One item of a material.
 */
public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}
}
