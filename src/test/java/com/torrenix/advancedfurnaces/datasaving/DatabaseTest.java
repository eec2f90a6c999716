/*
 * Exercises the Database helpers in order on the local database server: the AdvFur database is
 * dropped and recreated, a table is made once, then a column and a row are added, written, read
 * back, and the column dropped, all through one shared Statement.
 */
package com.torrenix.advancedfurnaces.datasaving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class DatabaseTest {

	@Test
	void helpersManageTablesColumnsAndRows() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/", "root", "");
				Statement st = c.createStatement()) {
			// Dropping first makes the table check below start from false whatever an earlier run
			// left.
			st.execute("DROP DATABASE IF EXISTS AdvFur");
			Database.createDatabase("AdvFur", st, null);
			assertFalse(Database.checkTable("t", st));
			assertTrue(Database.createTable("t", "id", Database.VARCHAR, st));
			// A second create of the same table returns false, so true means a new table was made.
			assertFalse(Database.createTable("t", "id", Database.VARCHAR, st));
			assertTrue(Database.checkTable("t", st));

			Database.addColumn("c", "t", st);
			Database.addRow("t", "r1", "id", st);
			Database.updateField("t", "c", "r1", 5, st);
			ResultSet rs = Database.getValue("c", "r1", "t", st);
			assertTrue(rs.next());
			assertEquals("5", rs.getString(1));
			Database.delColumn("c", "t", st);
			// Once the column is dropped, reading it throws SQLException instead of giving an
			// empty result.
			assertThrows(SQLException.class, () -> Database.getValue("c", "r1", "t", st));
		}
	}
}
