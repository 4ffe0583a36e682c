// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/** Base of a plug-in: the server creates it with no arguments, then calls onEnable. */
public abstract class JavaPlugin implements Plugin
{
	public void onEnable()
	{
	}

	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}
}
