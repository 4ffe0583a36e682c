// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit;

public enum Material
{
	AIR, GLASS_BOTTLE, POTION, VINE, WOOD, BIRCH_FENCE_GATE, DARK_OAK_FENCE_GATE, ACACIA_FENCE_GATE
}
