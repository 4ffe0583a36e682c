// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** The server: here only its plug-in manager. */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
