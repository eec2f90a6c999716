package com.torrenix.advancedfurnaces.datasaving;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.plugin.PluginLogger;

/**
 * Static helpers that build SQL text by joining the given names and values, so every identifier
 * and value argument ends up verbatim in the statement.
 */
public class Database {

	/**
	 * The column type SaveManager gives the "id" key column.
	 */
	public static final String VARCHAR = "VARCHAR(100)";
	public static final String INT = "INT";

	/**
	 * Creates or opens a database with the specified name, using the given
	 * logger.
	 * 
	 * @param dbName
	 *            the Database name.
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @param log
	 *            the logger to report to.
	 */
	public static void createDatabase(String dbName, Statement st, PluginLogger log) {
		try {
			st.execute("CREATE DATABASE " + dbName + ";");
		} catch (SQLException e) {
			// The log message treats code 1007 as "already exists". Any other failure is only
			// printed, and USE is still attempted.
			if (e.getErrorCode() == 1007) {
				log.info("Database exists, connecting...");
				connectDB(dbName, st);
			} else {
				e.printStackTrace();
			}
		}
		connectDB(dbName, st);
	}
	
	/**
	 * Connects to an already existing Database.
	 * 
	 * @param dbName
	 *            the Database name
	 * @param st
	 *            the Statement to use for SQL queries.
	 */
	public static void connectDB(String dbName, Statement st) {
		try {
			st.execute("USE " + dbName);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a new Table with the specified name, primary key column and type.
	 * 
	 * @param tableName
	 *            the Table name.
	 * @param primaryKeyName
	 *            the Primary Key.
	 * @param primaryKeyType
	 *            the Primary Key Collumn Type.
	 * @param st
	 *            to Statement to use for SQL queries.
	 * @return true if created, false if already existing.
	 */
	public static boolean createTable(String tableName, String primaryKeyName, String primaryKeyType,
			Statement st) {
		try {
			st.execute("CREATE TABLE " + tableName + " (" + primaryKeyName + " " + primaryKeyType
					+ " NOT NULL PRIMARY KEY)");
			return true;
		} catch (SQLException e) {
			// Any failure returns false. Code 1050 is the one failure that is not printed.
			if (e.getErrorCode() != 1050) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Gets a column value from a table on the row defined. Executes a SQL
	 * statement.
	 * 
	 * @param column
	 *            the Column name to get the value.
	 * @param row
	 *            the Row to get data from.
	 * @param tableName
	 *            the Table name to get the data from.
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @return the ResultSet containing the data from the Column defined.
	 * @throws SQLException
	 *             if SQL Query goes wrong.
	 */
	public static ResultSet getValue(String column, String row, String tableName,
			Statement st) throws SQLException {
		return st.executeQuery("SELECT " + column + " FROM " + tableName + " WHERE id='" + row + "';");
	}

	/**
	 * Adds a new column with VARCHAR(30) type on the specified Database and
	 * table.
	 * 
	 * @param colName
	 *            the Column name to add.
	 * @param tableName
	 *            the Table name to add the column to.
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @throws SQLException
	 *             if SQL Query goes wrong.
	 */
	public static void addColumn(String colName, String tableName, Statement st) throws SQLException {
		st.execute("ALTER TABLE " + tableName + " ADD `" + colName + "` "
				+ "VARCHAR(30) NOT NULL DEFAULT 0");
	}

	/**
	 * Removes a Column from a specific Database and Table.
	 * 
	 * @param colName
	 *            the Column name to remove.
	 * @param tableName
	 *            the Table to remove the column from.
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @throws SQLException
	 *             if SQL Query goes wrong.
	 */
	public static void delColumn(String colName, String tableName, Statement st) throws SQLException {
		st.execute("ALTER TABLE " + tableName + " DROP COLUMN `" + colName + "`");
	}

	/**
	 * Adds a row to the defined Database and Table.
	 * 
	 * @param tableName
	 *            the Table to add the row to.
	 * @param row
	 *            the Row name.
	 * @param columnKey
	 *            the Column key, mostly "id".
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @throws SQLException
	 *             if SQL Query goes wrong.
	 */
	public static void addRow(String tableName, String row, String columnKey, Statement st)
			throws SQLException {
		st.execute("INSERT INTO " + tableName + "(" + columnKey + ") VALUE('" + row + "')");
	}

	/**
	 * Updates a field in a certain table on the specified column with a certain
	 * Object.
	 * 
	 * @param tableName
	 *            the Table name to update.
	 * @param column
	 *            the Column name to update.
	 * @param row
	 *            the Row to update.
	 * @param value
	 *            the Object to set in the field.
	 * @param st
	 *            the Statement to use for SQL queries.
	 * @throws SQLException
	 *             if SQL Query goes wrong.
	 */
	public static void updateField(String tableName, String column, String row, Object value,
			Statement st) throws SQLException {
		st.execute("UPDATE " + tableName + " SET " + column + "=" + value.toString() + " WHERE id='"
				+ row + "';");
	}

	/**
	 * Returns false only for error code 1146. Any other failure still returns true.
	 */
	public static boolean checkTable(String tableName, Statement st) {
		try {
			st.execute("SELECT * FROM " + tableName);
		} catch (SQLException e) {
			 if (e.getErrorCode() == 1146) {
				return false;
			}
		}
		return true;
	}

}
