/*
 * Each test runs the Viticulture plug-in on a fresh stub server and checks the result through the
 * player's inventory and active effects. The plug-in is created from plugin.yml by
 * ExampleServer.load, and its handlers get events only after onEnable registers them. The vine,
 * click and drink helpers build the scene, fire PlayerInteractEvent or PlayerItemConsumeEvent
 * through the server's plug-in manager, and read back what the handlers changed. Every helper acts
 * on the player field, which click and the wine loop replace, so each check sees only the latest
 * event's effects.
 */
package fr.ixrevik.Viticulture;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.ExampleServer;

/** Drives the plug-in as the server does: loaded by plugin.yml, events fired through the plug-in manager. */
class ViticultureTest
{
	/** Each wine's colour, name and the effect that drinking it gives. */
	private static final Object[][] WINES =
	{ { ChatColor.LIGHT_PURPLE, "Sauvignon Blanc", SPEED }, { ChatColor.LIGHT_PURPLE, "Chardonnay", WATER_BREATHING },
			{ ChatColor.LIGHT_PURPLE, "Chenin", DAMAGE_RESISTANCE }, { ChatColor.LIGHT_PURPLE, "Viognier", ABSORPTION },
			{ ChatColor.LIGHT_PURPLE, "Riesling", HARM }, { ChatColor.LIGHT_PURPLE, "Muscadet", INCREASE_DAMAGE },
			{ ChatColor.DARK_RED, "Merlot", WATER_BREATHING }, { ChatColor.DARK_RED, "Bordeaux", FIRE_RESISTANCE },
			{ ChatColor.DARK_RED, "Pinot Gris", HEALTH_BOOST }, { ChatColor.DARK_RED, "Gamay", HEAL },
			{ ChatColor.DARK_RED, "Cabernet Sauvignon", JUMP }, { ChatColor.RED, "Bandol", INVISIBILITY },
			{ ChatColor.RED, "Grenache", NIGHT_VISION }, { ChatColor.RED, "Cinsault", SPEED } };

	private static final String MERLOT = ChatColor.DARK_RED + "Merlot";

	private static final Material[] GATES = { Material.BIRCH_FENCE_GATE, Material.DARK_OAK_FENCE_GATE, Material.ACACIA_FENCE_GATE };

	private Plugin plugin;
	private Player player;

	@BeforeEach
	void loadPlugin() throws Exception
	{
		// A new Server brings a new plug-in manager with no handlers, so handlers that one test's
		// onEnable registered never receive the next test's events.
		Bukkit.setServer(new Server());
		plugin = ExampleServer.load();
		player = new Player();
	}

	@Test
	void handlersReceiveEventsOnceEnabled()
	{
		Block vine = vine(Material.BIRCH_FENCE_GATE, BlockFace.NORTH, true);
		// Nothing is registered before onEnable, so this click gives no wine and this drink gives
		// no effect.
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, vine, Material.GLASS_BOTTLE).isEmpty());
		drink(MERLOT);
		assertTrue(player.getActivePotionEffects().isEmpty());

		plugin.onEnable();
		assertEquals(1, click(Action.RIGHT_CLICK_BLOCK, vine, Material.GLASS_BOTTLE).size());
		drink(MERLOT);
		assertEquals(1, player.getActivePotionEffects().size());
	}

	@Test
	void harvestGivesWinesOfTheGateColourOneBottleEach()
	{
		plugin.onEnable();
		ChatColor[] colours = { ChatColor.LIGHT_PURPLE, ChatColor.DARK_RED, ChatColor.RED };
		for (int i = 0; i < GATES.length; i++)
		{
			// GATES and colours are index-aligned: birch gives LIGHT_PURPLE wines, dark oak
			// DARK_RED and acacia RED.
			Block vine = vine(GATES[i], BlockFace.NORTH, true);
			click(Action.RIGHT_CLICK_BLOCK, vine, Material.GLASS_BOTTLE);
			// click started the player with two bottles, so after one harvest one bottle should
			// remain.
			assertEquals(Material.GLASS_BOTTLE, player.getItemInHand().getType());
			assertEquals(1, player.getItemInHand().getAmount());
			fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, vine));
			// The second harvest uses the last bottle, and the stub inventory reports an empty
			// hand as an AIR stack.
			assertEquals(Material.AIR, player.getItemInHand().getType());

			// click made a new player for this gate, so both wines come from this gate's two
			// harvests.
			assertEquals(2, wines().size());
			for (ItemStack wine : wines())
			{
				assertEquals(1, wine.getAmount());
				String name = wine.getItemMeta().getDisplayName();
				assertNotNull(effectOf(name), name);
				assertTrue(name.startsWith(colours[i].toString()), name);
				assertTrue(wine.getItemMeta().getLore().get(0).startsWith(ChatColor.GRAY + "" + ChatColor.ITALIC));
			}
		}

		// The vine now has a wooded gate to the north and another to the east, yet one click must
		// still give only one wine and use only one bottle.
		Block twoGates = vine(Material.BIRCH_FENCE_GATE, BlockFace.NORTH, true);
		twoGates.getRelative(BlockFace.EAST).setType(Material.DARK_OAK_FENCE_GATE);
		twoGates.getRelative(BlockFace.EAST).getRelative(BlockFace.UP).setType(Material.WOOD);
		assertEquals(1, click(Action.RIGHT_CLICK_BLOCK, twoGates, Material.GLASS_BOTTLE).size());
		assertEquals(1, player.getItemInHand().getAmount());

		// Slot 0 holds the last bottle and slot 1 the first wine, so 34 wood stacks fill slots 2
		// to 35 and one is left over, leaving the inventory full. A harvest with no free slot must
		// leave the bottle in the hand.
		for (int slot = 1; slot < 36; slot++)
			player.getInventory().addItem(new ItemStack(Material.WOOD));
		fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, twoGates));
		assertEquals(Material.GLASS_BOTTLE, player.getItemInHand().getType());
	}

	@Test
	void eachWineGivesItsOwnEffectAndLeavesOneBottle()
	{
		plugin.onEnable();
		for (Object[] wine : WINES)
		{
			// A new player for each wine keeps effects from earlier wines from being counted or
			// from bringing on confusion.
			player = new Player();
			drink(wine[0] + (String) wine[1]);
			assertEquals(1, player.getActivePotionEffects().size(), (String) wine[1]);
			// The expected type comes from WINES by full coloured name, because two wines can
			// share an effect (Sauvignon Blanc and Cinsault both give SPEED).
			PotionEffect effect = effect(effectOf(wine[0] + (String) wine[1]));
			// That is 300 ticks, 15 seconds at 20 ticks a second, at amplifier 0, level I.
			assertEquals(300, effect.getDuration());
			assertEquals(0, effect.getAmplifier());
			assertEquals(Material.GLASS_BOTTLE, player.getItemInHand().getType());
			assertEquals(1, player.getItemInHand().getAmount());
		}
	}

	@Test
	void harvestNeedsRightClickOnVineWithBottleAndGateWithWoodOnAnySide()
	{
		plugin.onEnable();
		for (Material gate : GATES)
			for (BlockFace side : new BlockFace[] { BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST })
				assertEquals(1, click(Action.RIGHT_CLICK_BLOCK, vine(gate, side, true), Material.GLASS_BOTTLE).size(), gate + " " + side);

		// Each row must give no wine: a gate with no wood on it, no gate at all, a left click, a
		// click on air with no block, and holding wood instead of a bottle.
		Object[][] noHarvest = { { Action.RIGHT_CLICK_BLOCK, vine(Material.ACACIA_FENCE_GATE, BlockFace.EAST, false), Material.GLASS_BOTTLE },
				{ Action.RIGHT_CLICK_BLOCK, vine(Material.AIR, BlockFace.EAST, true), Material.GLASS_BOTTLE },
				{ Action.LEFT_CLICK_BLOCK, vine(Material.ACACIA_FENCE_GATE, BlockFace.EAST, true), Material.GLASS_BOTTLE },
				{ Action.RIGHT_CLICK_AIR, null, Material.GLASS_BOTTLE },
				{ Action.RIGHT_CLICK_BLOCK, vine(Material.ACACIA_FENCE_GATE, BlockFace.EAST, true), Material.WOOD } };
		for (Object[] c : noHarvest)
		{
			assertTrue(click((Action) c[0], (Block) c[1], (Material) c[2]).isEmpty());
			// click handed the new player two items, and a refused harvest must leave both in the
			// hand.
			assertEquals(2, player.getItemInHand().getAmount());
		}
	}

	@Test
	void confusionOnlyWhenTwoEffectsWereAlreadyActive()
	{
		plugin.onEnable();
		// JUMP is one active effect, and the first Merlot adds WATER_BREATHING. The second Merlot
		// then finds two effects already active and adds 1000 ticks of confusion.
		player.addPotionEffect(new PotionEffect(JUMP, 100, 0));
		drink(MERLOT);
		assertNull(effect(CONFUSION));
		drink(MERLOT);
		assertEquals(1000, effect(CONFUSION).getDuration());
	}

	@Test
	void drinkWithAnotherNameOrColourChangesNothing()
	{
		plugin.onEnable();
		// The cases are a known name in the wrong colour, the right colour on an unknown name, and
		// a potion with no display name.
		for (String name : new String[] { ChatColor.LIGHT_PURPLE + "Merlot", ChatColor.DARK_RED + "Vin Rouge", null })
		{
			drink(name);
			// The same player drinks all three, so the list must still be empty after every drink.
			assertTrue(player.getActivePotionEffects().isEmpty(), name);
			assertEquals(Material.POTION, player.getItemInHand().getType());
		}
	}

	private static PotionEffectType effectOf(String name)
	{
		for (Object[] wine : WINES)
			if ((wine[0] + (String) wine[1]).equals(name))
				return (PotionEffectType) wine[2];
		return null;
	}

	/** A vine in a new world with a block of the given type on one side, wood on top of it if asked. */
	private static Block vine(Material gate, BlockFace side, boolean wood)
	{
		// Each call uses a new World, so blocks set for earlier cases cannot reach this vine at 0,
		// 64, 0.
		Block vine = new World().getBlockAt(0, 64, 0);
		vine.setType(Material.VINE);
		// Passing AIR here leaves the vine with no gate.
		vine.getRelative(side).setType(gate);
		if (wood)
			vine.getRelative(side).getRelative(BlockFace.UP).setType(Material.WOOD);
		return vine;
	}

	private static void fire(Event event)
	{
		Bukkit.getServer().getPluginManager().callEvent(event);
	}

	/** A new player holding two of the item clicks; returns the wines that the player then has. */
	private List<ItemStack> click(Action action, Block block, Material held)
	{
		// The new player means the returned list holds only wines from this one event.
		player = new Player();
		player.getInventory().setItemInHand(new ItemStack(held, 2));
		fire(new PlayerInteractEvent(player, action, block));
		return wines();
	}

	private List<ItemStack> wines()
	{
		List<ItemStack> wines = new ArrayList<ItemStack>();
		// Empty slots are null in the stub inventory, so they are skipped before the type is read.
		for (ItemStack stack : player.getInventory().getContents())
			if (stack != null && stack.getType() == Material.POTION)
				wines.add(stack);
		return wines;
	}

	private void drink(String name)
	{
		ItemStack drink = new ItemStack(Material.POTION);
		// The stub's getItemMeta returns a copy, so the name counts only after setItemMeta.
		ItemMeta meta = drink.getItemMeta();
		meta.setDisplayName(name);
		drink.setItemMeta(meta);
		// The potion is placed in the hand before the event fires, so the handler can find it
		// there and swap it for a bottle.
		player.getInventory().setItemInHand(drink);
		fire(new PlayerItemConsumeEvent(player, drink));
	}

	/**
	 * Returns the player's active effect of the given type, or null when there is none.
	 */
	private PotionEffect effect(PotionEffectType type)
	{
		for (PotionEffect effect : player.getActivePotionEffects())
			if (effect.getType() == type)
				return effect;
		return null;
	}
}
