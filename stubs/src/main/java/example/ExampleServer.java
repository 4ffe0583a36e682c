// Example host for the stand-in: does the server's part for the Viticulture plug-in, and no more.
package example;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public final class ExampleServer
{
	private ExampleServer()
	{
	}

	/** Reads plugin.yml from the classpath and creates the class that its main: names. */
	public static Plugin load() throws Exception
	{
		ClassLoader loader = ExampleServer.class.getClassLoader();
		InputStream yml = loader.getResourceAsStream("plugin.yml");
		if (yml == null)
			throw new IllegalStateException("no plugin.yml on the classpath");
		try (BufferedReader in = new BufferedReader(new InputStreamReader(yml, "UTF-8")))
		{
			for (String line = in.readLine(); line != null; line = in.readLine())
				if (line.startsWith("main:"))
					return (Plugin) Class.forName(line.substring(5).trim(), true, loader).getDeclaredConstructor().newInstance();
		}
		throw new IllegalStateException("plugin.yml names no main class");
	}

	public static void main(String[] args) throws Exception
	{
		Bukkit.setServer(new Server());
		// load only creates the plug-in, unlike the Bukkit server, which enables each loaded
		// plug-in itself, so callers must call onEnable.
		load().onEnable();
		World world = new World();
		Player player = new Player();
		player.getInventory().setItemInHand(new ItemStack(Material.GLASS_BOTTLE, 3));
		Material[] gates = { Material.BIRCH_FENCE_GATE, Material.DARK_OAK_FENCE_GATE, Material.ACACIA_FENCE_GATE };
		for (int i = 0; i < gates.length; i++)
		{
			Block vine = world.getBlockAt(10 * i, 64, 0);
			vine.setType(Material.VINE);
			vine.getRelative(BlockFace.EAST).setType(gates[i]);
			vine.getRelative(BlockFace.EAST).getRelative(BlockFace.UP).setType(Material.WOOD);
			Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, vine));
			ItemStack[] contents = player.getInventory().getContents();
			int slot = 0;
			while (contents[slot] == null || contents[slot].getType() != Material.POTION)
				slot++;
			System.out.println(gates[i] + ": got " + contents[slot].getItemMeta().getDisplayName() + " " + contents[slot].getItemMeta().getLore());
			System.out.println("  in hand: " + describe(player.getItemInHand()));

			player.getInventory().setHeldItemSlot(slot);
			Bukkit.getServer().getPluginManager().callEvent(new PlayerItemConsumeEvent(player, player.getItemInHand()));
			System.out.println("  drunk; in hand: " + describe(player.getItemInHand()) + "; effects:");
			for (PotionEffect effect : player.getActivePotionEffects())
				System.out.println("    " + effect.getType() + " " + effect.getDuration() + " ticks, level " + (effect.getAmplifier() + 1));
			player.getInventory().setHeldItemSlot(0);
		}
	}

	private static String describe(ItemStack stack)
	{
		return stack.getAmount() + " x " + stack.getType();
	}
}
