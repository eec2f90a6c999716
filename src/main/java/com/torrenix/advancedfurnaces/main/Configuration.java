/*
 * Loads config.yml from the plugin's data folder, first copying the bundled default there if the
 * file is absent, and exposes its values as static fields. init must run before loadConfig, which
 * reads from the loaded config.
 */
package com.torrenix.advancedfurnaces.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {

	static YamlConfiguration config;
	/**
	 * Built when the class is first used, so Main.instance must already be set by then.
	 */
	static File fconf = new File(Main.instance.getDataFolder(), "config.yml");

	public static String user;
	public static String password;
	public static long port;
	public static String tableName;
	public static String URL;
	public static String dbName;

	protected static String t1Message = "";
	protected static String t2Message = "";
	protected static String t3Message = "";
	protected static String t4Message = "";
	protected static String removeMessage = "";

	public static void init() {
		if (!fconf.exists()) {
			fconf.getParentFile().mkdirs();
			Main.instance.saveResource("config.yml", false);
		}
		config = YamlConfiguration.loadConfiguration(fconf);
	}

	public static void loadConfig() {
		t1Message = config.getString("messages.tier1");
		t2Message = config.getString("messages.tier2");
		t3Message = config.getString("messages.tier3");
		t4Message = config.getString("messages.tier4");
		// Read from the top-level remove key, unlike the tier messages, which sit under messages.
		removeMessage = config.getString("remove");
		user = config.getString("config.username");
		password = config.getString("config.password");
		port = config.getLong("config.port");
		// Fixed rather than read from the file; SaveManager creates and queries this table.
		tableName = "af";
	}

}
