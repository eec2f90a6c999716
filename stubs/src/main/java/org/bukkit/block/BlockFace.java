/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.block;

/**
 * The six faces of a block, each with its step to the block beyond it.
 */
public enum BlockFace {
	NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
