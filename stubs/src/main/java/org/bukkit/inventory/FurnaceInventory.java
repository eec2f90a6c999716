/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.inventory;

/**
 * A furnace's fuel and smelting slots; an empty slot is null.
 */
public class FurnaceInventory {

	private ItemStack fuel;
	private ItemStack smelting;

	public ItemStack getFuel() {
		return fuel;
	}

	public void setFuel(ItemStack fuel) {
		this.fuel = fuel;
	}

	public ItemStack getSmelting() {
		return smelting;
	}

	public void setSmelting(ItemStack smelting) {
		this.smelting = smelting;
	}
}
