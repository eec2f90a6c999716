/* Stand-in for the Bukkit 1.12 API, so that the plugin builds and runs here (see README). */
package org.bukkit.permissions;

/**
 * A named permission, granted to operators.
 */
public class Permission {

	private final String name;

	public Permission(String name) {
		this.name = name;
	}
}
