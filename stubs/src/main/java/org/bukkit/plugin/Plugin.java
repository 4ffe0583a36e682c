// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin
{
	void onEnable();

	Logger getLogger();
}
