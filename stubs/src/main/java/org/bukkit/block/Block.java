/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.FurnaceInventory;

/**
 * A block of a world, holding its material and, for a furnace, its contents and times.
 */
public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	FurnaceInventory inventory = new FurnaceInventory();
	short cookTime;
	short burnTime;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}

	/**
	 * A furnace gives a Furnace that reads and writes this block; any other block a plain state.
	 */
	public BlockState getState() {
		return type == Material.FURNACE ? new Furnace(this) : new BlockState(this);
	}

	public Material getType() {
		return type;
	}

	/**
	 * Sets the material; the block starts empty and cold.
	 */
	public void setType(Material type) {
		this.type = type;
		inventory = new FurnaceInventory();
		cookTime = 0;
		burnTime = 0;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
