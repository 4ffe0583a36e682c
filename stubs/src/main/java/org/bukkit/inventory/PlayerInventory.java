// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots, one of them held. */
public class PlayerInventory
{
	private final ItemStack[] slots = new ItemStack[36];
	private int heldSlot;

	/** The stored stack itself, or an AIR stack when the hand is empty. */
	public ItemStack getItemInHand()
	{
		return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
	}

	/** null empties the hand. */
	public void setItemInHand(ItemStack stack)
	{
		slots[heldSlot] = stack;
	}

	public void setHeldItemSlot(int slot)
	{
		heldSlot = slot;
	}

	public ItemStack[] getContents()
	{
		return slots.clone();
	}

	/** Puts each stack into the first empty slot; returns, by argument index, those that found none. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks)
	{
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < stacks.length; i++)
		{
			int free = Arrays.asList(slots).indexOf(null);
			if (free < 0)
				left.put(i, stacks[i]);
			else
				slots[free] = stacks[i];
		}
		return left;
	}
}
