/*
 * Drives the plugin end to end. Each test starts a Server whose output goes into a byte buffer,
 * types commands through run, and checks two things: the text printed to players and the rows left
 * in the af table, read over a separate connection. register places a FURNACE and then a tier
 * block next to it.
 */
package com.torrenix.advancedfurnaces.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plugin on the stand-in server, as its start loads it, against this machine's MariaDB.
 */
class PluginTest {

	private static final Path CONFIG = Paths.get("plugins", "AdvancedFurnaces", "config.yml");
	private static final String NL = System.lineSeparator();
	/**
	 * Prefix of every message to steve: Player.sendMessage prints "steve <- " and then the
	 * bracketed tag in ChatColor codes, ending in red.
	 */
	private static final String STEVE = "steve <- \u00a7c[\u00a7eFurnaces\u00a7c]\u00a7r: \u00a7c";
	/**
	 * Index 0 is unused, so that BLOCKS[tier] and MESSAGES[tier] match tiers 1 to 4.
	 */
	private static final String[] BLOCKS = { "", "IRON_BLOCK", "GOLD_BLOCK", "DIAMOND_BLOCK", "EMERALD_BLOCK" };
	private static final String[] MESSAGES = { "", "This furnace is now an iron furnace (tier 1).",
			"This furnace is now a gold furnace (tier 2).", "This furnace is now a diamond furnace (tier 3).",
			"This furnace is now an emerald furnace (tier 4)." };
	private static final String REMOVED = STEVE + "This furnace is no longer advanced." + NL;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/", "root", "");
	}

	/**
	 * Runs before each test, so that every first start finds no database and no config and enable
	 * has to create both.
	 */
	@BeforeEach
	void dropDatabaseAndConfig() throws Exception {
		try (Connection c = connect()) {
			c.createStatement().execute("DROP DATABASE IF EXISTS AdvFur");
		}
		Files.deleteIfExists(CONFIG);
	}

	private void start() throws Exception {
		// Autoflush is on so that each println reaches out before run reads the bytes. The
		// constructor also makes this the server that Bukkit returns.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.enable();
		run("op steve");
	}

	/**
	 * @return what the commands printed.
	 */
	private String run(String... lines) {
		// Clearing first keeps only these commands' output, so the op line from start never
		// appears in expected text.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), UTF_8);
	}

	/**
	 * Places a furnace at (x, 64, 0), then the tier block at (x + 1, 64, 0).
	 */
	private String register(int x, int tier) {
		// The tier block goes one step east of the furnace. For example, register(20, 2) places a
		// FURNACE at 20 64 0 and a GOLD_BLOCK at 21 64 0.
		return run("place steve " + x + " 64 0 FURNACE", "place steve " + (x + 1) + " 64 0 " + BLOCKS[tier]);
	}

	private static List<String> query(String sql) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (Connection c = connect(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				rows.add(rs.getString(1));
			}
		}
		return rows;
	}

	private static Set<String> furnaces() throws SQLException {
		return new HashSet<>(query("SELECT CONCAT_WS(' ', X, Y, Z, WORLD, TIER) FROM AdvFur.af"));
	}

	private static List<String> columns() throws SQLException {
		return query("SELECT COLUMN_NAME FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = 'AdvFur'"
				+ " AND TABLE_NAME = 'af' ORDER BY ORDINAL_POSITION");
	}

	@Test
	void enableCopiesConfigCreatesTableAndKeepsEditedConfig() throws Exception {
		start();
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
				Files.readAllBytes(CONFIG));
		assertEquals(Arrays.asList("id", "X", "Y", "Z", "WORLD", "TIER"), columns());
		server.disable();

		// Replaces the tier-1 message in the copied config. The next assert shows that the second
		// start reads this file instead of copying the resource again.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), UTF_8).replace(MESSAGES[1], "Edited.").getBytes(UTF_8));
		start();
		assertEquals(STEVE + "Edited." + NL, register(0, 1));
		assertEquals(Arrays.asList("id", "X", "Y", "Z", "WORLD", "TIER"), columns());
		assertEquals(new HashSet<>(Arrays.asList("0 64 0 world 1")), furnaces());
	}

	@Test
	void opPlacingTierBlockAgainstFurnaceRegistersItOnce() throws Exception {
		start();
		for (int tier = 1; tier <= 4; tier++) {
			assertEquals(STEVE + MESSAGES[tier] + NL, register(10 * tier, tier));
		}
		// Placing the iron block again beside the already registered furnace at 10 64 0 prints
		// nothing.
		assertEquals("", run("place steve 11 64 0 IRON_BLOCK"));
		// Nothing from alex, who is not op, and nothing from steve's STONE placed on the north
		// side of alex's furnace.
		assertEquals("", run("place alex 0 64 9 FURNACE", "place alex 1 64 9 IRON_BLOCK", "place steve 0 64 8 STONE"));
		// coordinates whose digits run together the same way
		assertEquals(STEVE + MESSAGES[1] + NL + STEVE + MESSAGES[1] + NL, run("place steve 1 164 5 FURNACE",
				"place steve 2 164 5 IRON_BLOCK", "place steve 11 64 5 FURNACE", "place steve 12 64 5 IRON_BLOCK"));
		assertEquals(new HashSet<>(Arrays.asList("10 64 0 world 1", "20 64 0 world 2", "30 64 0 world 3",
				"40 64 0 world 4", "1 164 5 world 1", "11 64 5 world 1")), furnaces());
	}

	@Test
	void ticksSpeedUpRegisteredFurnacesHoldingFuelAndSmelting() throws Exception {
		start();
		for (int tier = 1; tier <= 4; tier++) {
			register(10 * tier, tier);
			run("fill " + 10 * tier + " 64 0 COAL IRON_ORE");
		}
		register(50, 1);
		// The unfilled furnace at 50 and the unregistered one at 60 must stay at zero. The server
		// does no smelting of its own, so any change would come from the plugin.
		run("place steve 60 64 0 FURNACE", "fill 60 64 0 COAL IRON_ORE", "tick 5");
		for (int tier = 1; tier <= 4; tier++) {
			// Expected times grow with tier: after 5 ticks, tier 3 reads cook=15 burn=-30.
			assertEquals("cook=" + 5 * tier + " burn=" + -10 * tier + NL, run("furnace " + 10 * tier + " 64 0"));
		}
		assertEquals("cook=0 burn=0" + NL + "cook=0 burn=0" + NL, run("furnace 50 64 0", "furnace 60 64 0"));
	}

	@Test
	void breakingFurnaceOrItsTierBlockUnregistersIt() throws Exception {
		start();
		run("place steve 1 164 5 FURNACE", "place steve 2 164 5 IRON_BLOCK", "place steve 11 64 5 FURNACE",
				"place steve 12 64 5 GOLD_BLOCK");
		// Breaking the gold block unregisters the furnace at 11 64 5. The break event fires before
		// the block turns to air.
		assertEquals(REMOVED, run("break steve 12 64 5"));
		assertEquals(new HashSet<>(Arrays.asList("1 164 5 world 1")), furnaces());
		assertEquals("", run("break steve 1 164 5"));
		assertEquals(new HashSet<>(), furnaces());
	}

	@Test
	void disabledPluginNoLongerSpeedsUpFurnaces() throws Exception {
		start();
		register(0, 1);
		run("fill 0 64 0 COAL IRON_ORE", "tick 1");
		server.disable();
		// One tick left tier 1 at cook=1 burn=-2. Three more ticks after disable leave it
		// unchanged.
		assertEquals("cook=1 burn=-2" + NL, run("tick 3", "furnace 0 64 0"));
	}
}
