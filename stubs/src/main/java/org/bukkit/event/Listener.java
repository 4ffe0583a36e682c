// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods can be registered. */
public interface Listener
{
}
