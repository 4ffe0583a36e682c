/*
 * Adds wine to a Bukkit server: right-clicking a vine block while holding a glass bottle, when a
 * fence gate with a WOOD block on top stands beside the vine, puts a random named potion into the
 * player's inventory, and drinking one of those potions applies an effect chosen by its display
 * name. The wood of the gate picks the set: birch gives white wines, dark oak red and acacia rosé.
 * The two handlers share no fields and are linked only by the colored display names written in
 * onPlayerInteract and matched in onConsume, and by the empty bottle that onConsume hands back for
 * refilling. onEnable registers both handlers.
 */
package fr.ixrevik.Viticulture;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin's main class and its own listener. It has no fields, so no state carries
 * over between events; every click builds its item stacks anew.
 */
public class Viticulture extends JavaPlugin implements Listener
{

	/**
	 * Runs when a player finishes consuming an item. If the held item's display name matches one
	 * of the fourteen wine names, it may first add nausea, then applies that wine's effect, then
	 * leaves a single empty glass bottle in the hand.
	 */
	@EventHandler
	public void onConsume(PlayerItemConsumeEvent e)
	{
		Player player = e.getPlayer();
		// A name matches only if both its text and its leading color code are exact. A DARK_RED
		// "Merlot" passes, but a LIGHT_PURPLE "Merlot" fails, because the color code is part of
		// the string. Each name here must stay in step with the setDisplayName calls in
		// onPlayerInteract and with the branches below.
		if (player.getItemInHand() != null && player.getItemInHand().getItemMeta().getDisplayName() != null && (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Merlot") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Bordeaux") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Pinot Gris") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Gamay") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Cabernet Sauvignon") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Sauvignon Blanc") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Chardonnay") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Chenin") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Viognier") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Riesling") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Muscadet") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Bandol") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Grenache") || player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Cinsault")))
		{
			Collection<PotionEffect> playereffects = player.getActivePotionEffects();
			// The effects are counted before this wine's own effect is applied, so nausea needs
			// two or more effects already active. With one prior effect there is no nausea; with
			// two there is. The nausea lasts 1000 ticks, about 50 seconds at 20 ticks per second,
			// at level I (amplifier 0).
			if (playereffects.size() > 1)
				player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 0));

			if (!player.getItemInHand().getItemMeta().getDisplayName().equals(null))
			{

				// Each branch applies one effect for 300 ticks, about 15 seconds, at level I. Some
				// effects repeat: Merlot and Chardonnay both give water breathing, and Sauvignon
				// Blanc and Cinsault both give speed.
				if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Merlot"))
				{
					PotionEffect merloteffect = new PotionEffect(PotionEffectType.WATER_BREATHING, 300, 0);
					merloteffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Bordeaux"))
				{
					PotionEffect bordeauxeffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 300, 0);
					bordeauxeffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Pinot Gris"))
				{
					PotionEffect pinotgriseffect = new PotionEffect(PotionEffectType.HEALTH_BOOST, 300, 0);
					pinotgriseffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Gamay"))
				{
					// Instant health acts at once, so the 300-tick duration has no bearing on it.
					PotionEffect gamayeffect = new PotionEffect(PotionEffectType.HEAL, 300, 0);
					gamayeffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Cabernet Sauvignon"))
				{
					PotionEffect caberneteffect = new PotionEffect(PotionEffectType.JUMP, 300, 0);
					caberneteffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Sauvignon Blanc"))
				{
					PotionEffect sauvignoneffect = new PotionEffect(PotionEffectType.SPEED, 300, 0);
					sauvignoneffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Chardonnay"))
				{
					PotionEffect chardonnayeffect = new PotionEffect(PotionEffectType.WATER_BREATHING, 300, 0);
					chardonnayeffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Chenin"))
				{
					PotionEffect chenineffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 0);
					chenineffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Viognier"))
				{
					PotionEffect viogniereffect = new PotionEffect(PotionEffectType.ABSORPTION, 300, 0);
					viogniereffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Riesling"))
				{
					// Instant damage acts at once, so drinking Riesling hurts the player instead
					// of granting a lasting effect.
					PotionEffect rieslingeffect = new PotionEffect(PotionEffectType.HARM, 300, 0);
					rieslingeffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Muscadet"))
				{
					PotionEffect muscadeteffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 0);
					muscadeteffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Bandol"))
				{
					// Bandol, the first rosé, makes the player invisible for about 15 seconds.
					PotionEffect bandoleffect = new PotionEffect(PotionEffectType.INVISIBILITY, 300, 0);
					bandoleffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Grenache"))
				{
					PotionEffect grenacheeffect = new PotionEffect(PotionEffectType.NIGHT_VISION, 300, 0);
					grenacheeffect.apply(player);
				}
				else if (player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Cinsault"))
				{
					PotionEffect cinsaulteffect = new PotionEffect(PotionEffectType.SPEED, 300, 0);
					cinsaulteffect.apply(player);
				}
				else
				{
					this.getLogger().info("Error!");
				}

				// The held item is cleared and then set to one glass bottle, whatever amount was
				// held. Because onPlayerInteract only fills a held glass bottle, the returned
				// bottle can go straight back to a vine.
				player.getInventory().setItemInHand(null);
				ItemStack bottle = new ItemStack(Material.GLASS_BOTTLE);
				player.getInventory().setItemInHand(bottle);
			}

		}
	}

	/**
	 * Fills a held glass bottle from a vine when a matching fence gate stands beside it. It builds
	 * every wine stack, picks the wine set from the gate's wood type, adds one random wine from
	 * that set to the inventory, and takes one bottle only if the wine fit.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{

		Action action = e.getAction();
		Player player = e.getPlayer();
		// The empty string turns this into String concatenation; two ChatColor values joined by +
		// alone would not compile. The result starts every lore line gray and italic.
		String loreFormat = ChatColor.GRAY + "" + ChatColor.ITALIC;
		// Only right-clicks on a block go further, so the clicked block read below is present.
		// Clicks in the air and left-clicks do nothing.
		if (action.equals(Action.RIGHT_CLICK_BLOCK))
		{

			/*
			 * New item codes.
			 */
			ItemStack vinBlanc = new ItemStack(Material.POTION, 1);
			ItemMeta vinBlancMeta = vinBlanc.getItemMeta();
			vinBlancMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Vin Blanc");
			vinBlanc.setItemMeta(vinBlancMeta);

			ItemStack vinRouge = new ItemStack(Material.POTION, 1);
			ItemMeta vinRougeMeta = vinRouge.getItemMeta();
			vinRougeMeta.setDisplayName(ChatColor.DARK_RED + "Vin Rouge");
			vinRouge.setItemMeta(vinRougeMeta);

			ItemStack vinRose = new ItemStack(Material.POTION, 1);
			ItemMeta vinRoseMeta = vinRose.getItemMeta();
			vinRoseMeta.setDisplayName(ChatColor.RED + "Vin Rosé");
			vinRose.setItemMeta(vinRoseMeta);

			ItemStack vin = new ItemStack(Material.POTION, 1);
			ItemMeta vinMeta = vin.getItemMeta();
			vinMeta.setDisplayName(ChatColor.DARK_PURPLE + "Vin");

			ArrayList<String> vinLore = new ArrayList<String>();
			vinLore.add(loreFormat + "Du vin rouge");
			vinLore.add("");
			vinMeta.setLore(vinLore);
			vin.setItemMeta(vinMeta);

			/*
			 * All the merlot grapes.
			 */
			ItemStack merlot = new ItemStack(Material.POTION, 1);
			// Every wine follows the same pattern: a stack of one POTION, lore lines with the gray
			// italic prefix and a blank line as a spacer, then a display name. The color of that
			// name marks the category (DARK_RED red, LIGHT_PURPLE white, RED rosé) and is part of
			// the exact name that onConsume matches.
			ItemMeta merlotMeta = merlot.getItemMeta();
			ArrayList<String> merlotLore = new ArrayList<String>();
			merlotLore.add(loreFormat + "Un vin rouge fruité variant ");
			merlotLore.add(loreFormat + "en fonction du climat. ");
			merlotLore.add("");
			merlotLore.add(loreFormat + "A consommer avec modération!");
			// The meta is written back with setItemMeta after the name is set; changes made to the
			// meta reach the stack only through that call.
			merlotMeta.setLore(merlotLore);
			merlotMeta.setDisplayName(ChatColor.DARK_RED + "Merlot"); // Red
																		// Wine
			merlot.setItemMeta(merlotMeta);
			/*
			 * All the bordeaux grapes.
			 */
			ItemStack bordeaux = new ItemStack(Material.POTION, 1);
			ItemMeta bordeauxMeta = bordeaux.getItemMeta();
			ArrayList<String> bordeauxLore = new ArrayList<String>();
			bordeauxLore.add(loreFormat + "Un vin rouge sec, ");
			bordeauxLore.add(loreFormat + "fruité et souple. ");
			bordeauxLore.add("");
			bordeauxLore.add(loreFormat + "A consommer rapidement...!");
			bordeauxMeta.setLore(bordeauxLore);
			bordeauxMeta.setDisplayName(ChatColor.DARK_RED + "Bordeaux"); // Red
																			// Wine
			bordeaux.setItemMeta(bordeauxMeta);
			/*
			 * All the pinotgris grapes.
			 */
			ItemStack pinotgris = new ItemStack(Material.POTION, 1);
			ItemMeta pinotgrisMeta = pinotgris.getItemMeta();
			ArrayList<String> pinotgrisLore = new ArrayList<String>();
			pinotgrisLore.add(loreFormat + "Un vin noble originaire ");
			pinotgrisLore.add(loreFormat + "d'Alsace, ayant une forte ");
			pinotgrisLore.add(loreFormat + "personnalité.");
			pinotgrisLore.add("");
			pinotgrisLore.add(loreFormat + "Sa belle robe jaune vous envoutera...!");
			pinotgrisMeta.setLore(pinotgrisLore);
			// Pinot Gris carries the DARK_RED red-wine color and sits in vinRouges, so onConsume
			// looks for it under ChatColor.DARK_RED.
			pinotgrisMeta.setDisplayName(ChatColor.DARK_RED + "Pinot Gris"); // Red
																				// Wine
			pinotgris.setItemMeta(pinotgrisMeta);
			/*
			 * All the gamay grapes.
			 */
			ItemStack gamay = new ItemStack(Material.POTION, 1);
			ItemMeta gamayMeta = gamay.getItemMeta();
			ArrayList<String> gamayLore = new ArrayList<String>();
			gamayLore.add(loreFormat + "Un vin fruité possedant ");
			gamayLore.add(loreFormat + "une petite touche poivré et florale");
			gamayLore.add("");
			gamayLore.add(loreFormat + "A consommer rapidement et fraichement...!");
			gamayMeta.setLore(gamayLore);
			gamayMeta.setDisplayName(ChatColor.DARK_RED + "Gamay"); // Red Wine
			gamay.setItemMeta(gamayMeta);
			/*
			 * All the cabernet grapes.
			 */
			ItemStack cabernet = new ItemStack(Material.POTION, 1);
			ItemMeta cabernetMeta = cabernet.getItemMeta();
			ArrayList<String> cabernetLore = new ArrayList<String>();
			cabernetLore.add(loreFormat + "Un vin puissant et charpenté, ");
			cabernetLore.add(loreFormat + "il est conseiller de le laisser");
			cabernetLore.add(loreFormat + "vieillir pour le savourer");
			cabernetLore.add("");
			cabernetLore.add(loreFormat + "Estomac sensible s'abstenir...!");
			cabernetMeta.setLore(cabernetLore);
			// The space in "Cabernet Sauvignon" is part of the match, just as it is in "Sauvignon
			// Blanc" below.
			cabernetMeta.setDisplayName(ChatColor.DARK_RED + "Cabernet Sauvignon"); // Red
																							// Wine
			cabernet.setItemMeta(cabernetMeta);

			/*
			 * All the sauvignon grapes.
			 */
			ItemStack sauvignon = new ItemStack(Material.POTION, 1);
			ItemMeta sauvignonMeta = sauvignon.getItemMeta();
			ArrayList<String> sauvignonLore = new ArrayList<String>();
			sauvignonLore.add(loreFormat + "un vin blanc sec, ");
			sauvignonLore.add(loreFormat + "vif, élégant et équilibré. ");
			sauvignonLore.add("");
			sauvignonLore.add(loreFormat + "Il est conseillé de le boire jeune...!");
			sauvignonMeta.setLore(sauvignonLore);
			sauvignonMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Sauvignon Blanc"); // White
																						// Wine
			sauvignon.setItemMeta(sauvignonMeta);

			/*
			 * All the chardonnay grapes.
			 */
			ItemStack chardonnay = new ItemStack(Material.POTION, 1);
			ItemMeta chardonnayMeta = chardonnay.getItemMeta();
			ArrayList<String> chardonnayLore = new ArrayList<String>();
			chardonnayLore.add(loreFormat + "Un vin blanc sec, effervescent, ");
			chardonnayLore.add(loreFormat + "ou encore liquoreux. ");
			chardonnayLore.add(loreFormat + "C'est un vin très équilibré.");
			chardonnayLore.add("");
			chardonnayLore.add(loreFormat + "Il peut être produit partout.");
			chardonnayMeta.setLore(chardonnayLore);
			chardonnayMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Chardonnay"); // White
																					// Wine
			chardonnay.setItemMeta(chardonnayMeta);

			/*
			 * All the chenin grapes.
			 */
			ItemStack chenin = new ItemStack(Material.POTION, 1);
			ItemMeta cheninMeta = chenin.getItemMeta();
			ArrayList<String> cheninLore = new ArrayList<String>();
			cheninLore.add(loreFormat + "Un vin blanc particulièrement ");
			cheninLore.add(loreFormat + "acidulé tout en restant ");
			cheninLore.add(loreFormat + "élégant et vif. ");
			cheninLore.add("");
			cheninLore.add(loreFormat + "Ne le laisser pas trop vieillir...!");
			cheninMeta.setLore(cheninLore);
			cheninMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Chenin"); // White
																			// Wine
			chenin.setItemMeta(cheninMeta);

			/*
			 * All the viognier grapes.
			 */
			ItemStack viognier = new ItemStack(Material.POTION, 1);
			ItemMeta viognierMeta = viognier.getItemMeta();
			ArrayList<String> viognierLore = new ArrayList<String>();
			viognierLore.add(loreFormat + "Un vin très aromatisé,");
			viognierLore.add(loreFormat + "complexe, puissant et");
			viognierLore.add(loreFormat + "de grande qualité.");
			viognierLore.add("");
			viognierLore.add(loreFormat + "De quoi régaler les plus gourmands...!");
			viognierMeta.setLore(viognierLore);
			viognierMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Viognier"); // White
																				// Wine
			viognier.setItemMeta(viognierMeta);

			/*
			 * All the riesling grapes.
			 */
			ItemStack riesling = new ItemStack(Material.POTION, 1);
			ItemMeta rieslingMeta = riesling.getItemMeta();
			ArrayList<String> rieslingLore = new ArrayList<String>();
			rieslingLore.add(loreFormat + "Un vin blanc fruité et sec, ");
			rieslingLore.add(loreFormat + "a consommer frais. ");
			rieslingLore.add("");
			rieslingLore.add(loreFormat + "Un vin d'origine Alsacienne.");
			rieslingMeta.setLore(rieslingLore);
			rieslingMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Riesling"); // White
																				// Wine
			riesling.setItemMeta(rieslingMeta);

			/*
			 * All the muscadet grapes.
			 */
			ItemStack muscadet = new ItemStack(Material.POTION, 1);
			ItemMeta muscadetMeta = muscadet.getItemMeta();
			ArrayList<String> muscadetLore = new ArrayList<String>();
			muscadetLore.add(loreFormat + "Un vin blanc sec, doux ");
			muscadetLore.add(loreFormat + "et effervescent. ");
			muscadetLore.add(loreFormat + "Cépage méditéranéen. ");
			muscadetLore.add("");
			muscadetLore.add(loreFormat + "Un vin blanc de qualité!");
			muscadetMeta.setLore(muscadetLore);
			muscadetMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Muscadet"); // White
																				// Wine
			muscadet.setItemMeta(muscadetMeta);

			/*
			 * All the bandol grapes.
			 */
			ItemStack bandol = new ItemStack(Material.POTION, 1);
			ItemMeta bandolMeta = bandol.getItemMeta();
			ArrayList<String> bandolLore = new ArrayList<String>();
			bandolLore.add(loreFormat + "Un rosé équilibré");
			bandolLore.add(loreFormat + "sous une robe églantine. ");
			bandolLore.add("");
			bandolLore.add(loreFormat + "Il est produit dans les vignobles de Provence");
			bandolMeta.setLore(bandolLore);
			// Rosés use ChatColor.RED, which is distinct from the DARK_RED of the reds, so Bandol,
			// Grenache and Cinsault are matched under RED in onConsume.
			bandolMeta.setDisplayName(ChatColor.RED + "Bandol"); // Rose Wine
			bandol.setItemMeta(bandolMeta);

			/*
			 * All the grenache grapes.
			 */
			ItemStack grenache = new ItemStack(Material.POTION, 1);
			ItemMeta grenacheMeta = grenache.getItemMeta();
			ArrayList<String> grenacheLore = new ArrayList<String>();
			grenacheLore.add(loreFormat + "Un rosé aromatisé");
			grenacheLore.add(loreFormat + "sucré et soyeux. ");
			grenacheLore.add("");
			grenacheLore.add(loreFormat + "Il est originaire de Catalogne");
			grenacheMeta.setLore(grenacheLore);
			grenacheMeta.setDisplayName(ChatColor.RED + "Grenache"); // Rose
																		// Wine
			grenache.setItemMeta(grenacheMeta);

			/*
			 * All the cinsault grapes.
			 */
			ItemStack cinsault = new ItemStack(Material.POTION, 1);
			ItemMeta cinsaultMeta = cinsault.getItemMeta();
			ArrayList<String> cinsaultLore = new ArrayList<String>();
			cinsaultLore.add(loreFormat + "Un rosé doux");
			cinsaultLore.add(loreFormat + "souple et fruité! ");
			cinsaultLore.add("");
			cinsaultLore.add(loreFormat + "Il est originaire de Provence.");
			cinsaultMeta.setLore(cinsaultLore);
			cinsaultMeta.setDisplayName(ChatColor.RED + "Cinsault"); // Rose
																		// Wine
			cinsault.setItemMeta(cinsaultMeta);

			/*
			 * Item list.
			 */
			ItemStack[] vinRouges = { merlot, bordeaux, pinotgris, gamay, cabernet };
			ItemStack[] vinBlancs = { sauvignon, chardonnay, chenin, viognier, riesling, muscadet };
			ItemStack[] vinRoses = { bandol, grenache, cinsault };

			/*
			 * Block listener and random item picking.
			 */
			BlockFace[] blockSides =
			{ BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST };

			/*
			 * All the white wine blocks/plants, respectively North, East, South and West.
			 */
			for (BlockFace face : blockSides)
			{
				// Requires a held glass bottle, a clicked vine, and, on any of the four horizontal
				// sides, a birch fence gate with a WOOD block directly on top of it. Because &&
				// binds tighter than ||, each gate test pairs with the check above that same gate.
				// Birch is tested first, so a vine beside both a birch and a dark oak setup gives
				// white wine.
				if (player.getItemInHand().getType() == Material.GLASS_BOTTLE && player.getItemInHand().getType() != null && player.getItemInHand().getType() != Material.POTION && e.getClickedBlock().getType().equals(Material.VINE) && ((e.getClickedBlock().getRelative(BlockFace.NORTH).getType() == Material.BIRCH_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.NORTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.EAST).getType() == Material.BIRCH_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.EAST).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.SOUTH).getType() == Material.BIRCH_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.WEST).getType() == Material.BIRCH_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.WEST).getRelative(BlockFace.UP).getType() == Material.WOOD))
				{
					// The index is uniform over 0..length-1. With 6 whites, Math.random() = 0.99
					// gives (int) 5.94 = 5, the last entry. If the inventory is full, addItem
					// returns what did not fit, and the bottle below is then kept.
					boolean added = player.getInventory().addItem(vinBlancs[(int) (Math.random() * vinBlancs.length)]).isEmpty();

					// The bottle is taken only when the wine fit, and only if the hand still holds
					// a glass bottle and the block is still a vine.
					if (added && player.getItemInHand().getType().equals(Material.GLASS_BOTTLE) && e.getClickedBlock().getType().equals(Material.VINE))
					{

						// A stack of several bottles loses one, so 16 become 15. A single bottle
						// empties the hand instead.
						if (player.getInventory().getItemInHand().getAmount() > 1)
						{

							player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
							// Resends the inventory to the client so the bottle count it shows
							// matches the server.
							player.updateInventory();
						}
						else if (player.getInventory().getItemInHand().getAmount() == 1)
						{

							// Once the hand is empty, the held item is no longer a glass bottle.
							player.getInventory().setItemInHand(null);
							player.updateInventory();
						}
					}
					// Resyncs the client even when no wine fit and no bottle was taken.
					player.updateInventory();
				}

				/*
				 * All the red wine blocks/plants, respectively North, East, South and West.
				 */
				else if (player.getItemInHand().getType() == Material.GLASS_BOTTLE && player.getItemInHand().getType() != null && player.getItemInHand().getType() != Material.POTION && e.getClickedBlock().getType().equals(Material.VINE) && ((e.getClickedBlock().getRelative(BlockFace.NORTH).getType() == Material.DARK_OAK_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.NORTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.EAST).getType() == Material.DARK_OAK_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.EAST).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.SOUTH).getType() == Material.DARK_OAK_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.WEST).getType() == Material.DARK_OAK_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.WEST).getRelative(BlockFace.UP).getType() == Material.WOOD))
				{
					// Same flow as the white branch, triggered by a dark oak gate. With 5 reds,
					// Math.random() = 0.5 gives (int) 2.5 = 2, which is pinotgris.
					boolean added = player.getInventory().addItem(vinRouges[(int) (Math.random() * vinRouges.length)]).isEmpty();

					// Takes a bottle only after a successful add, under the same rules as the
					// white branch.
					if (added && player.getItemInHand().getType().equals(Material.GLASS_BOTTLE) && e.getClickedBlock().getType().equals(Material.VINE))
					{

						if (player.getInventory().getItemInHand().getAmount() > 1)
						{

							player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
							player.updateInventory();
						}
						else if (player.getInventory().getItemInHand().getAmount() == 1)
						{

							player.getInventory().setItemInHand(null);
							player.updateInventory();
						}
					}
					player.updateInventory();
				}
				/*
				 * All the rose wine blocks/plants, respectively North, East, South and West.
				 */
				else if (player.getItemInHand().getType() == Material.GLASS_BOTTLE && player.getItemInHand().getType() != null && player.getItemInHand().getType() != Material.POTION && e.getClickedBlock().getType().equals(Material.VINE) && ((e.getClickedBlock().getRelative(BlockFace.NORTH).getType() == Material.ACACIA_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.NORTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.EAST).getType() == Material.ACACIA_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.EAST).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.SOUTH).getType() == Material.ACACIA_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP).getType() == Material.WOOD || (e.getClickedBlock().getRelative(BlockFace.WEST).getType() == Material.ACACIA_FENCE_GATE) && e.getClickedBlock().getRelative(BlockFace.WEST).getRelative(BlockFace.UP).getType() == Material.WOOD))
				{
					// Same flow, triggered by an acacia gate. With 3 rosés, Math.random() = 0.7
					// gives (int) 2.1 = 2, which is cinsault.
					boolean added = player.getInventory().addItem(vinRoses[(int) (Math.random() * vinRoses.length)]).isEmpty();

					// As in the other branches, a full inventory leaves the bottle in the hand.
					if (added && player.getItemInHand().getType().equals(Material.GLASS_BOTTLE) && e.getClickedBlock().getType().equals(Material.VINE))
					{

						if (player.getInventory().getItemInHand().getAmount() > 1)
						{

							player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
							player.updateInventory();
						}
						else if (player.getInventory().getItemInHand().getAmount() == 1)
						{

							player.getInventory().setItemInHand(null);
							player.updateInventory();
						}
					}
					player.updateInventory();
				}
				// the checks above already cover all four sides, so one pass is enough
				break;
			}
		}
	}

	/**
	 * Called by Bukkit when the plugin is enabled.
	 */
	public void onEnable()
	{
		// Registers this object as the listener for its own @EventHandler methods. Without this
		// call neither handler would receive events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
}
