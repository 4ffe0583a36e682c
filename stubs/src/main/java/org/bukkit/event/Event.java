// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.event;

/** What the server fires through PluginManager.callEvent. */
public abstract class Event
{
}
