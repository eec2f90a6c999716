/*
 * Registers and unregisters tiered furnaces in response to blocks being placed and broken. A
 * furnace becomes tiered when a player with advancedfurnaces.use places an iron, gold, diamond or
 * emerald block on any of its six sides; the block type picks tier 1 to 4, which SaveManager
 * stores and Main's tasks later query. Breaking a furnace deletes its row, and breaking a tier
 * block deletes the rows of the furnaces next to it.
 */
package com.torrenix.advancedfurnaces.main;

import com.torrenix.advancedfurnaces.datasaving.SaveManager;
import com.torrenix.advancedfurnaces.furnace.AdvancedFurnace;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.scheduler.BukkitScheduler;

public class Events implements Listener {

	/**
	 * These values go into the TIER column and are the keys Main passes to
	 * SaveManager.getFurnaces.
	 */
	public static final int IRON_TIER = 1;
	public static final int GOLD_TIER = 2;
	public static final int DIAMOND_TIER = 3;
	public static final int EMERALD_TIER = 4;
	/**
	 * The six direct neighbours of a block; diagonal blocks are not checked.
	 */
	private static BlockFace[] faces = new BlockFace[] { BlockFace.NORTH,BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST, BlockFace.UP, BlockFace.DOWN };
	public BukkitScheduler scheduler = Bukkit.getScheduler();
	public short cookTime = 0;


	@EventHandler
	private void onFurnacePlaced(BlockPlaceEvent e) {
		BlockState bp = e.getBlock().getState();
		// Each neighbouring furnace is handled on its own, so a gold block placed between two
		// furnaces registers both at tier 2.
		for(BlockFace f : faces){		
			BlockState bs = e.getBlock().getRelative(f).getState();
			if (bs instanceof Furnace && e.getPlayer().hasPermission(new Permission("advancedfurnaces.use"))) {
				switch (bp.getType()) {
				case IRON_BLOCK:
					// saveFurnace returns false for a position already in the table, so placing
					// another block next to a registered furnace sends no message and leaves the
					// stored tier unchanged.
					if (SaveManager.saveFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							IRON_TIER))) {

						e.getPlayer().sendMessage(
								ChatColor.RED + "[" + ChatColor.YELLOW + "Furnaces" + ChatColor.RED + "]"
										+ ChatColor.RESET + ": " + ChatColor.RED + Configuration.t1Message);
					}
					break;
				case GOLD_BLOCK:
					if (SaveManager.saveFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							GOLD_TIER))) {
						e.getPlayer().sendMessage(
								ChatColor.RED + "[" + ChatColor.YELLOW + "Furnaces" + ChatColor.RED + "]"
										+ ChatColor.RESET + ": " + ChatColor.RED + Configuration.t2Message);
					}
					break;
				case DIAMOND_BLOCK:
					if (SaveManager.saveFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							DIAMOND_TIER))) {
						e.getPlayer().sendMessage(
								ChatColor.RED + "[" + ChatColor.YELLOW + "Furnaces" + ChatColor.RED + "]"
										+ ChatColor.RESET + ": " + ChatColor.RED + Configuration.t3Message);
					}
					break;
				case EMERALD_BLOCK:
					if (SaveManager.saveFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							EMERALD_TIER))) {
						e.getPlayer().sendMessage(
								ChatColor.RED + "[" + ChatColor.YELLOW + "Furnaces" + ChatColor.RED + "]"
										+ ChatColor.RESET + ": " + ChatColor.RED + Configuration.t4Message);
					}
					break;
				default:
					break;
				}

			}
		}	
	}

	@EventHandler
	private void onFurnaceRemoved(BlockBreakEvent e) {
		BlockState bp = e.getBlock().getState();
		// The tier argument 0 does not matter because the delete ignores TIER; this path runs for
		// any broken furnace, without the permission check.
		if(bp instanceof Furnace) {
			SaveManager.removeFurnace(new AdvancedFurnace(bp.getLocation(), bp.getLocation().getWorld().getName(), 0));
		}
		for(BlockFace f : faces){		
			BlockState bs = e.getBlock().getRelative(f).getState();
			if (bs instanceof Furnace && e.getPlayer().hasPermission(new Permission("advancedfurnaces.use"))) {
				// The switch tests the broken block's type, not the neighbour's, so only breaking
				// a tier block clears adjacent furnaces.
				switch (bp.getType()) {
				case IRON_BLOCK:
					SaveManager.removeFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							IRON_TIER));
					break;
				case GOLD_BLOCK:
					SaveManager.removeFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							GOLD_TIER));
					break;
				case DIAMOND_BLOCK:
					SaveManager.removeFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							DIAMOND_TIER));
					break;
				case EMERALD_BLOCK:
					SaveManager.removeFurnace(new AdvancedFurnace(bs.getLocation(), bs.getLocation().getWorld().getName(),
							EMERALD_TIER));
					break;
				default:
					// Not a tier block: nothing was removed, so no message.
					continue;
				}
				// Sent once per neighbouring furnace whenever a tier block is broken, since
				// removeFurnace does not report whether a row existed.
				e.getPlayer().sendMessage(
						ChatColor.RED + "[" + ChatColor.YELLOW + "Furnaces" + ChatColor.RED + "]"
								+ ChatColor.RESET + ": " + ChatColor.RED + Configuration.removeMessage);
			}
		}
	}

}
