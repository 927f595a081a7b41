/*
 * Part of the stand-ins (stubs/): state of a stand-in that belongs to the running server, made
 * anew when another server runs.
 */
package stubs;

import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class PerServer<T> {
	private final Supplier<T> create;
	private Server server = null;
	private T value = null;

	public PerServer(Supplier<T> create) {
		this.create = create;
	}

	public synchronized T get() {
		if (server != Bukkit.getServer()) {
			server = Bukkit.getServer();
			value = create.get();
		}
		return value;
	}
}
