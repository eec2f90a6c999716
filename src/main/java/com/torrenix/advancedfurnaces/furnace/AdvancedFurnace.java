/*
 * Value object for one registered furnace: block coordinates, world name and tier. save and remove
 * forward to SaveManager, and getFurnace resolves the live block state in the named world.
 */
package com.torrenix.advancedfurnaces.furnace;

import com.torrenix.advancedfurnaces.datasaving.SaveManager;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Furnace;

public class AdvancedFurnace implements Serializable {

	private static final long serialVersionUID = 4330787094699127404L;

	private String world;
	private int tier;

	private int x,y,z;

	/**
	 * Only the block coordinates of loc are kept; the world comes from the separate name argument,
	 * so the Location's own world is not stored.
	 */
	public AdvancedFurnace(Location loc, String world, int tier) {
		this.x = loc.getBlockX();
		this.y = loc.getBlockY();
		this.z = loc.getBlockZ();
		this.world = world;
		this.tier = tier;
	}

	public String getWorld() {
		return world;
	}

	public int getTier() {
		return tier;
	}

	/**
	 * The parts are joined with commas, e.g. x=1, y=23, z=4, world "w" gives "1,23,4,w", so no two
	 * furnaces share an ID.
	 */
	public String ID() {
		return x + "," + y + "," + z + "," + world;
	}

	public void save() {
		SaveManager.saveFurnace(this);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public void remove() {
		SaveManager.removeFurnace(this);
	}

	/**
	 * Expects the block at the stored position to still be a furnace, since its state is cast to
	 * Furnace.
	 */
	public Furnace getFurnace() {
		return (Furnace) Bukkit.getWorld(world).getBlockAt(new Location(Bukkit.getWorld(world),x,y,z)).getState();
	}

}
