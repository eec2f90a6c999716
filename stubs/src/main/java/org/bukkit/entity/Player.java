/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.permissions.Permission;

/**
 * A player; the messages sent to it are printed as "player <- message".
 */
public class Player {

	private final String name;
	private final PrintStream out;
	private boolean op;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * A permission defaults to operators: only an op has it.
	 */
	public boolean hasPermission(Permission perm) {
		return op;
	}

	public void sendMessage(String message) {
		out.println(name + " <- " + message);
	}
}
