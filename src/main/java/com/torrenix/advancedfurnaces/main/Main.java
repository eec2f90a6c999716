/*
 * Plugin entry point. onEnable sets the shared instance and logger, registers Events, loads the
 * configuration and connects the database in that order, then starts one repeating task per tier.
 * Each task runs every tick and reloads that tier's furnaces from the database. For each furnace
 * holding both fuel and an item to smelt, it moves cook time forward by the tier number and burn
 * time down by twice that.
 */
package com.torrenix.advancedfurnaces.main;

import com.torrenix.advancedfurnaces.datasaving.SaveManager;
import com.torrenix.advancedfurnaces.furnace.AdvancedFurnace;

import java.io.File;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginLogger;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {

	public static Main instance;
	public static File file;
	public static YamlConfiguration ycfg;
	public static PluginLogger log;

	BukkitScheduler scheduler;
	public int TIER1_SCHEDULER;
	public int TIER2_SCHEDULER;
	public int TIER3_SCHEDULER;
	public int TIER4_SCHEDULER;

	public void onEnable() {
		// Must come first, because Configuration's static file field and its init both use
		// Main.instance.
		instance = this;
		log = new PluginLogger(this);
		scheduler = getServer().getScheduler();
		Bukkit.getServer().getPluginManager().registerEvents(new Events(), this);
		Configuration.init();
		// SaveManager.init copies user, password, port and tableName from Configuration, so
		// loadConfig has to run before it.
		Configuration.loadConfig();
		SaveManager.init();

		// A delay of 0 and a period of 1 start the task at once and repeat it every server tick.
		TIER1_SCHEDULER = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				Set<AdvancedFurnace> af = SaveManager.getFurnaces(Events.IRON_TIER);
				if(af != null && af.size() >= 1) {
					for(AdvancedFurnace f : af) {

						// A null fuel or input item leaves the furnace untouched this tick.
						if(f.getFurnace().getInventory().getFuel() != null && f.getFurnace().getInventory().getSmelting() != null) {
							// Tier 1 adds 1 to cook time and takes 2 from burn time per tick; the
							// other tiers scale both by the tier, so tier 3 gives +3 and -6.
							f.getFurnace().setCookTime((short) (f.getFurnace().getCookTime()+1));
							f.getFurnace().setBurnTime((short) (f.getFurnace().getBurnTime()-2));
						}
					}
				}
			}
		}, 0L,1L);

		TIER2_SCHEDULER = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				Set<AdvancedFurnace> af = SaveManager.getFurnaces(Events.GOLD_TIER);
				if(af != null && af.size() >= 1) {
					for(AdvancedFurnace f : af) {

						if(f.getFurnace().getInventory().getFuel() != null && f.getFurnace().getInventory().getSmelting() != null) {
							f.getFurnace().setCookTime((short) (f.getFurnace().getCookTime()+2));
							f.getFurnace().setBurnTime((short) (f.getFurnace().getBurnTime()-4));

						}
					}
				}
			}
		}, 0L,1L);

		TIER3_SCHEDULER = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				Set<AdvancedFurnace> af = SaveManager.getFurnaces(Events.DIAMOND_TIER);
				if(af != null && af.size() >= 1) {
					for(AdvancedFurnace f : af) {

						if(f.getFurnace().getInventory().getFuel() != null && f.getFurnace().getInventory().getSmelting() != null) {
							f.getFurnace().setCookTime((short) (f.getFurnace().getCookTime()+3));
							f.getFurnace().setBurnTime((short) (f.getFurnace().getBurnTime()-6));
						}
					}
				}
			}
		}, 0L,1L);

		TIER4_SCHEDULER = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				Set<AdvancedFurnace> af = SaveManager.getFurnaces(Events.EMERALD_TIER);
				if(af != null && af.size() >= 1) {
					for(AdvancedFurnace f : af) {

						if(f.getFurnace().getInventory().getFuel() != null && f.getFurnace().getInventory().getSmelting() != null) {
							f.getFurnace().setCookTime((short) (f.getFurnace().getCookTime()+4));
							f.getFurnace().setBurnTime((short) (f.getFurnace().getBurnTime()-8));
						}
					}
				}
			}
		}, 0L,1L);
	}

	public void onDisable() {
		// Stops the four tier tasks started in onEnable.
		scheduler.cancelAllTasks();
	}
}
