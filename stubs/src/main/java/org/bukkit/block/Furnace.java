/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

/**
 * The state of a furnace block; it reads and writes that block's own furnace.
 */
public class Furnace extends BlockState {

	Furnace(Block block) {
		super(block);
	}

	public FurnaceInventory getInventory() {
		return block.inventory;
	}

	public short getCookTime() {
		return block.cookTime;
	}

	public void setCookTime(short cookTime) {
		block.cookTime = cookTime;
	}

	public short getBurnTime() {
		return block.burnTime;
	}

	public void setBurnTime(short burnTime) {
		block.burnTime = burnTime;
	}
}
