// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.potion;

import org.bukkit.entity.Player;

public class PotionEffect
{
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier)
	{
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType()
	{
		return type;
	}

	/** In ticks, 20 a second. */
	public int getDuration()
	{
		return duration;
	}

	/** 0 is level I. */
	public int getAmplifier()
	{
		return amplifier;
	}

	public boolean apply(Player player)
	{
		return player.addPotionEffect(this);
	}
}
