/*
 * Keeps furnace positions in a MySQL table and hands them back by tier. init reads credentials
 * from Configuration, opens one connection and one shared Statement, and selects the AdvFur
 * database. Only when the table is newly created does it add the X, Y, Z, WORLD and TIER columns.
 * Every other method relies on the conn, st and tableName that init sets, so init must run first.
 * saveFurnace and removeFurnace write through prepared statements, while getFurnaces reads through
 * the shared Statement and rebuilds AdvancedFurnace objects from each row.
 */
package com.torrenix.advancedfurnaces.datasaving;

import com.torrenix.advancedfurnaces.furnace.AdvancedFurnace;
import com.torrenix.advancedfurnaces.main.Configuration;
import com.torrenix.advancedfurnaces.main.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class SaveManager {

	public Set<AdvancedFurnace> furnaces = new HashSet<AdvancedFurnace>();

	public static Set<AdvancedFurnace> queue = new HashSet<AdvancedFurnace>();
	private static long port;
	private static String domain = "localhost";
	/**
	 * Built with port 0 when the class loads; init rebuilds it once Configuration.port is known.
	 */
	private static String url = "jdbc:mysql://" + domain + ":" + port;
	private static String user;
	private static String password;
	private static Connection conn;
	private static Statement st;
	private static String tableName;

	public static void init() {
		user = Configuration.user;
		password = Configuration.password;
		port = Configuration.port;
		tableName = Configuration.tableName;
		url = "jdbc:mysql://" + domain + ":" + port;

		try {
			conn = DriverManager.getConnection(url, user, password);
			st = conn.createStatement();
			if (st != null) {
				Database.createDatabase("AdvFur", st, Main.log);
			} else {
				Main.log.warning("Error connecting to database. Check credentials.");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}			
		// createTable returns true only for a fresh table, so the columns are added just once; on
		// later starts the existing table keeps its columns and error 1050 is swallowed inside
		// Database.
		if(Database.createTable(Configuration.tableName, "id", Database.VARCHAR, st)){
			try {
				Database.addColumn("X", tableName, st);
				Database.addColumn("Y", tableName, st);
				Database.addColumn("Z", tableName, st);
				Database.addColumn("WORLD", tableName, st);
				Database.addColumn("TIER", tableName, st);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Saves the furnace.
	 * 
	 * @return if the furnace was saved or not (if the furnace was already in
	 *         the Database, it didn't save).
	 */
	public static boolean saveFurnace(AdvancedFurnace f) {
		// The id value is AdvancedFurnace.ID(), the table's primary key, so saving the same
		// position and world twice hits MySQL's duplicate-key error 1062.
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO " + tableName
				+ "(id,X,Y,Z,WORLD,TIER) VALUES(?,?,?,?,?,?);")) {
			ps.setString(1, f.ID());
			ps.setInt(2, f.getX());
			ps.setInt(3, f.getY());
			ps.setInt(4, f.getZ());
			ps.setString(5, f.getWorld());
			ps.setInt(6, f.getTier());
			ps.execute();
			return true;
		} catch (SQLException e) {
			// Error 1062 means the row already exists, so it yields false without a stack trace;
			// Events relies on this to send the tier message only for new furnaces.
			if (e.getErrorCode() != 1062) {
				e.printStackTrace();
			}
			return false;
		}
	}

	public static void removeFurnace(AdvancedFurnace f) {
		// The WHERE clause matches position, world and id but not TIER, so callers may pass any
		// tier, and a missing row simply deletes nothing.
		try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + tableName
				+ " WHERE X=? AND Y=? AND Z=? AND WORLD=? AND id=?;")) {
			ps.setInt(1, f.getX());
			ps.setInt(2, f.getY());
			ps.setInt(3, f.getZ());
			ps.setString(4, f.getWorld());
			ps.setString(5, f.ID());
			ps.execute();
		} catch (SQLException e) {
			if (e.getErrorCode() != 1062) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns an empty set when no row has this tier and null when the query throws, which the
	 * Main tasks check before iterating.
	 */
	public static Set<AdvancedFurnace> getFurnaces(int tier) {
		Set<AdvancedFurnace> af = new HashSet<AdvancedFurnace>();
		try {
			ResultSet rs = st.executeQuery("SELECT * FROM " + tableName + " WHERE TIER="+tier);
			while(rs.next()){
				// Coordinates are read as doubles and floored back to block coordinates by the
				// AdvancedFurnace constructor; the world name is read twice, once to look up the
				// World for the Location and once to keep as a string.
				af.add(new AdvancedFurnace(new Location(Bukkit.getWorld(rs.getString("WORLD")), rs.getDouble("X"), rs.getDouble("Y"), rs.getDouble("Z")), rs.getString("WORLD"), rs.getInt("TIER")));
			}
			return af;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
