// Stand-in for the Bukkit API, written from the Viticulture plug-in's calls alone; not the real API.
package org.bukkit;

/** A colour or format: its text is the section sign followed by its code. */
public enum ChatColor
{
	DARK_RED('4'), DARK_PURPLE('5'), GRAY('7'), RED('c'), LIGHT_PURPLE('d'), ITALIC('o');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
