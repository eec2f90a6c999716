/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * A block's state, its material taken when the state was made.
 */
public class BlockState {

	final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return block.getLocation();
	}
}
