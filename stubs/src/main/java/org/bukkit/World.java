// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** Block types by x, y, z; AIR where nothing was set. */
public class World
{
	private final Map<List<Integer>, Material> types = new HashMap<List<Integer>, Material>();

	public Block getBlockAt(int x, int y, int z)
	{
		return new Block(this, x, y, z);
	}

	public Material getTypeAt(int x, int y, int z)
	{
		Material type = types.get(Arrays.asList(x, y, z));
		return type == null ? Material.AIR : type;
	}

	public void setTypeAt(int x, int y, int z, Material type)
	{
		types.put(Arrays.asList(x, y, z), type);
	}
}
