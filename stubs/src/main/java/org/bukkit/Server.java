/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: one world named "world" kept in memory, and the plugin that plugin.yml on
 * the classpath names, driven by typed commands. It runs no vanilla smelting.
 */
public class Server {

	private static final String USAGE = "usage: op <player> | place <player> <x> <y> <z> <MATERIAL>"
			+ " | break <player> <x> <y> <z> | fill <x> <y> <z> <FUEL> <SMELTING> | tick <n>"
			+ " | furnace <x> <y> <z> | stop";

	private final World world = new World("world");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;
	private JavaPlugin plugin;

	/**
	 * @param out
	 *            where messages to players and command output are printed.
	 */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Enables the plugin, runs the commands typed on standard input, then disables it.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.run(line)) {
		}
		server.disable();
	}

	/**
	 * Creates the plugin that plugin.yml names, with its data folder plugins/&lt;name&gt;, and
	 * enables it.
	 */
	public void enable() throws IOException, ReflectiveOperationException {
		Map<String, Object> yml;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, name, new File("plugins", name));
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/**
	 * Runs one typed command in world "world"; a line it can't read prints the usage.
	 *
	 * @return false for stop.
	 */
	public boolean run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
			case "op":
				player(a[1]).setOp(true);
				break;
			case "place":
				Block placed = block(a, 2);
				placed.setType(Material.valueOf(a[5]));
				pluginManager.callEvent(new BlockPlaceEvent(placed, player(a[1])));
				break;
			case "break":
				Block broken = block(a, 2);
				pluginManager.callEvent(new BlockBreakEvent(broken, player(a[1])));
				broken.setType(Material.AIR);
				break;
			case "fill":
				ItemStack fuel = new ItemStack(Material.valueOf(a[4]));
				ItemStack smelting = new ItemStack(Material.valueOf(a[5]));
				FurnaceInventory inv = ((Furnace) block(a, 1).getState()).getInventory();
				inv.setFuel(fuel);
				inv.setSmelting(smelting);
				break;
			case "tick":
				for (int n = Integer.parseInt(a[1]); n > 0; n--) {
					scheduler.tick();
				}
				break;
			case "furnace":
				Furnace f = (Furnace) block(a, 1).getState();
				out.println("cook=" + f.getCookTime() + " burn=" + f.getBurnTime());
				break;
			case "stop":
				return false;
			default:
				out.println(USAGE);
			}
		} catch (RuntimeException e) {
			out.println(USAGE);
		}
		return true;
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out));
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
