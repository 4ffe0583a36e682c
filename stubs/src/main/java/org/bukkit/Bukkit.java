// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit;

/** Holds the server that the host sets. */
public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}
}
