// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit.potion;

public enum PotionEffectType
{
	ABSORPTION, CONFUSION, DAMAGE_RESISTANCE, FIRE_RESISTANCE, HARM, HEAL, HEALTH_BOOST, INCREASE_DAMAGE, INVISIBILITY, JUMP, NIGHT_VISION, SPEED, WATER_BREATHING
}
