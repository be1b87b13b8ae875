/*
 * Exercises the plugin's listener through the org.bukkit classes: start enables the plugin once,
 * then each test fires events through call or runs scheduled tasks with BukkitRunnable.tick and
 * asserts on players, mobs, the world and the events afterwards. JUnit builds a new instance per
 * test, so world, near and player are fresh each time, while Bukkit's static player list and the
 * one registered listener persist across tests. Each helper turns one game action into one
 * returned value, so assertions compare plain numbers and strings.
 */
package evdebex.impossiblemode;

import static java.util.Arrays.asList;
import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.LAVA;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;

import evdebex.impossiblemode.listeners.listener;

class ImpossibleModeTest {
	private final World world = new World();
	private final Location near = new Location(world, 1, 64, 0);
	/**
	 * Runs after world and near in field order and puts this survival player online at 0,64,0, one
	 * block from near.
	 */
	private final Player player = join(SURVIVAL);

	@BeforeAll
	static void start() throws Exception {
		// ExampleServer.main enables the plugin named in plugin.yml and plays its demo scene, so
		// ExamplePlayer, in a world of its own, stays online for every test.
		ExampleServer.main(null);
	}

	private Player join(GameMode mode) {
		final Player p = new Player("Steve", mode, new Location(world, 0, 64, 0));
		Bukkit.getOnlinePlayers().add(p);
		return p;
	}

	/**
	 * Returns the event itself so a test can read what the handlers changed, such as damage or the
	 * cancelled flag.
	 */
	private static <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private static String spawn(Monster mob) {
		call(new EntitySpawnEvent(mob));
		return mob.getEquipment().toString();
	}

	/**
	 * Expected equipment text: diamond armour, the weapon in main and off hand, and all six drop
	 * chances at 0.0; gear("TRIDENT") ends with TRIDENT, TRIDENT].
	 */
	private static String gear(String weapon) {
		return "[DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, " + weapon + ", " + weapon
				+ "] drop chances [0.0, 0.0, 0.0, 0.0, 0.0, 0.0]";
	}

	/**
	 * Fires 10000 moves from the player's block to near and returns health lost, cut to an int:
	 * 17.5 health left gives (int) 2.5 = 2.
	 */
	private int brokenLegs(Player p) {
		for (int i = 0; i < 10000; i++)
			call(new PlayerMoveEvent(p, p.getLocation(), near));
		return (int) (20 - p.getHealth());
	}

	/**
	 * Every item starts at one point of wear, so a result of 1 means the handlers left it alone.
	 */
	private static int wear(Player p, Material item) {
		return call(new PlayerItemDamageEvent(p, new ItemStack(item), 1)).getDamage();
	}

	/**
	 * Left-clicks near with the tool in hand and returns health afterwards; AIR gives an empty
	 * hand.
	 */
	private double punch(Player p, Material block, Material tool) {
		near.getBlock().setType(block);
		p.getEquipment().setItemInMainHand(new ItemStack(tool));
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, near.getBlock()));
		return p.getHealth();
	}

	/**
	 * A null shooter gives a projectile with no owner.
	 */
	private Projectile arrow(LivingEntity shooter) {
		final Projectile arrow = new Projectile(ARROW, near, shooter);
		arrow.setVelocity(new Vector(0, 1, 0));
		return arrow;
	}

	/**
	 * Vertical speed after the launch event; 1 means the handlers left it alone.
	 */
	private double launch(LivingEntity shooter) {
		return call(new ProjectileLaunchEvent(arrow(shooter))).getEntity().getVelocity().getY();
	}

	private double damage(EntityDamageEvent.DamageCause cause) {
		return call(new EntityDamageEvent(player, cause, 2)).getDamage();
	}

	@Test
	void startEnablesTheMainClassWhichRegistersTheListener() {
		// Later tests fetch the listener at index 0, so it must be the first one registered.
		assertTrue(ThisPlugin.get() != null && Bukkit.getPluginManager().getListeners().get(0) instanceof listener);
	}

	@Test
	void everyFiveTicksMobsTurnBoatsGoAirDrainsAndShieldsAreTaken() {
		final Monster enderman = new Enderman(ENDERMAN, near);
		final Monster pigman = new Monster(PIG_ZOMBIE, near);
		new Entity(BOAT, near);
		world.getBlockAt(0, 65, 0).setType(WATER);
		player.setRemainingAir(100);
		player.getInventory().addItem(new ItemStack(SHIELD));
		// After five ticks both monsters target the player, air falls from 100 to 43, the shield
		// is gone and the boat has left the world's entities.
		BukkitRunnable.tick(5);
		assertEquals(asList(player, player, 43, false, asList(player, enderman, pigman)), asList(enderman.getTarget(),
				pigman.getTarget(), player.getRemainingAir(), player.getInventory().contains(SHIELD), world.getEntities()));
		// Five more ticks take air from 43 to 0.
		BukkitRunnable.tick(5);
		assertEquals(0, player.getRemainingAir());
	}

	@Test
	void aLavaBucketSetsItsCarrierOnFire() {
		player.getInventory().addItem(new ItemStack(LAVA_BUCKET));
		// Thirty ticks with a lava bucket in the inventory leave 999999 fire ticks and the TOO HOT
		// subtitle.
		BukkitRunnable.tick(30);
		assertEquals(asList(999999, "TOO HOT"), asList(player.getFireTicks(), player.getSubtitle()));
	}

	@Test
	void spawnedMobsAreArmed() {
		final Zombie zombie = new Zombie(ZOMBIE, near);
		final Creeper creeper = new Creeper(CREEPER, near);
		final Monster spider = new Monster(CAVE_SPIDER, near);
		// A zombie gets a diamond sword with DAMAGE_ALL 5, and the wither skeleton's gear must
		// match that text exactly.
		assertEquals(gear("DIAMOND_SWORD{DAMAGE_ALL=5}"), spawn(zombie));
		assertEquals(spawn(zombie), spawn(new WitherSkeleton(WITHER_SKELETON, near)));
		assertEquals(gear("TRIDENT"), spawn(new Drowned(DROWNED, near)));
		assertEquals(gear("BOW{ARROW_DAMAGE=5}"), spawn(new Skeleton(SKELETON, near)));
		spawn(creeper);
		spawn(spider);
		// After spawning, the zombie is a baby, the creeper has a one-tick fuse and a charge, and
		// the cave spider has Speed at amplifier 5.
		assertEquals(asList(true, 1, true, 5), asList(zombie.isBaby(), creeper.getMaxFuseTicks(),
				creeper.isPowered(), spider.getPotionEffect(SPEED).getAmplifier()));
	}

	@Test
	void projectilesNotShotByAPlayerAndSkeletonArrowsFlyFasterAndSkeletonArrowsBurn() {
		// An arrow with no shooter goes from 1 to 5, a skeleton's to 5 - .3, and a player's keeps
		// 1.
		assertEquals(asList(5d, 5 - .3, 1d), asList(launch(null), launch(new Skeleton(SKELETON, near)), launch(player)));
		final Projectile arrow = arrow(null);
		// The bow event alone, with no launch event, gives the skeleton's arrow 19999980 fire
		// ticks and the same 5 - .3 speed.
		call(new EntityShootBowEvent(new Skeleton(SKELETON, near), arrow));
		assertEquals(asList(19999980, 5 - .3), asList(arrow.getFireTicks(), arrow.getVelocity().getY()));
	}

	@Test
	void sprintingIntoANewBlockSometimesBreaksALeg() {
		// A second survival player who never sprints loses no health over 10000 moves.
		assertEquals(0, brokenLegs(join(SURVIVAL)));
		player.setSprinting(true);
		final int breaks = brokenLegs(player);
		// The bounds expect some loss, but under 100, over 10000 sprinting moves.
		assertTrue(breaks > 0 && breaks < 100);
		// A break leaves the subtitle plus Slowness, Jump Boost and Mining Fatigue at amplifier
		// 2555.
		assertEquals(asList("your leg is broken", 2555, 2555, 2555), asList(player.getSubtitle(), player.getPotionEffect(SLOW)
				.getAmplifier(), player.getPotionEffect(JUMP).getAmplifier(), player.getPotionEffect(SLOW_DIGGING).getAmplifier()));
	}

	@Test
	void wearSometimesDestroysAnItemAndAlwaysBreaksAShield() {
		int destroyed = 0;
		for (int i = 0; i < 2000; i++)
			destroyed += wear(player, DIAMOND_SWORD) / 99999;
		assertTrue(destroyed > 0 && destroyed < 200);
		// A shield returns 999999 wear and gets its own subtitle.
		assertEquals(asList(999999, "Your shield broken"), asList(wear(player, SHIELD), player.getSubtitle()));
	}

	@Test
	void creativeAndSpectatorPlayersAreSpared() {
		// Takes the survival player offline; it stays in this world's entity list.
		Bukkit.getOnlinePlayers().remove(player);
		for (final GameMode mode : asList(CREATIVE, SPECTATOR)) {
			final Player p = join(mode);
			final Monster enderman = new Enderman(ENDERMAN, near);
			p.getInventory().addItem(new ItemStack(SHIELD));
			p.setSprinting(true);
			BukkitRunnable.tick(5);
			// In both modes the enderman targets nobody, the shield stays, moves and a bare-handed
			// stone punch cost no health, and wear stays at 1.
			assertEquals(asList(null, true, 0, 1, 20d), asList(enderman.getTarget(), p.getInventory().contains(SHIELD),
					brokenLegs(p), wear(p, SHIELD), punch(p, STONE, AIR)));
		}
	}

	@Test
	void exampleplayerJoiningGreetsEveryone() {
		call(new PlayerJoinEvent(player));
		call(new PlayerJoinEvent(new Player("ExamplePlayer", SURVIVAL, near)));
		// The test player's own join sends it nothing; ExamplePlayer's join leaves the one
		// greeting in its messages.
		assertEquals(asList("hi example are u dutch"), player.getMessages());
	}

	@Test
	void eatingPastTwentySlows() {
		call(new FoodLevelChangeEvent(player, 22));
		// A food level of 22 gives the subtitle and Slowness for 320 ticks at amplifier 2.
		assertEquals(asList("You ate too much", 320, 2), asList(player.getSubtitle(),
				player.getPotionEffect(SLOW).getDuration(), player.getPotionEffect(SLOW).getAmplifier()));
	}

	@Test
	void punchingStoneOrLogsWithoutTheToolHurts() {
		// Bare-handed stone costs 3 health, from 20 to 17.
		assertEquals(17, punch(player, STONE, AIR));
		punch(player, STONE, WOODEN_PICKAXE);
		punch(player, OAK_LOG, WOODEN_PICKAXE);
		// The three clicks after it cost 1.2 together, leaving 15.8.
		assertEquals(17 - 1.2, punch(player, OAK_LOG, AIR));
	}

	@Test
	void onlyAnOrangeBedIsUsedAnyOtherExplodesAndLeavingOneLeavesThePlayerHungry() {
		near.getBlock().setType(ORANGE_BED);
		assertFalse(call(new PlayerBedEnterEvent(player, near.getBlock())).isCancelled());
		near.getBlock().setType(RED_BED);
		assertTrue(call(new PlayerBedEnterEvent(player, near.getBlock())).isCancelled());
		// The two bed events leave one chat line, the #NoBeds subtitle and one explosion of power
		// 10 with fire and block breaking.
		assertEquals(asList(asList("i love this color"), "#NoBeds", asList("explosion 10.0, fire true, breaking blocks true")),
				asList(player.getMessages(), player.getSubtitle(), world.getEffects()));
		call(new PlayerBedLeaveEvent(player));
		// Leaving the bed sets saturation 2 and food 10 with the hungry subtitle.
		assertEquals(asList(2f, 10, "you feel rested. but hungry."),
				asList(player.getSaturation(), player.getFoodLevel(), player.getSubtitle()));
	}

	@Test
	void damageIsHarsher() {
		// From a base of 2: fire 5, fire tick 1, lava 125, drowning 9999, fall 6, starvation
		// 999999, contact 100.
		assertEquals(asList(5d, 1d, 125d, 9999d, 6d, 999999d, 100d), asList(damage(FIRE), damage(FIRE_TICK), damage(LAVA),
				damage(DROWNING), damage(FALL), damage(STARVATION), damage(CONTACT)));
		call(new EntityDamageEvent(new Zombie(ZOMBIE, near), LAVA, 2));
		call(new EntityDamageEvent(new LivingEntity(PIG, near), FALL, 2));
		// Lava on the zombie and a fall on the pig take both out of the world, leaving only the
		// player, whose fire ticks end at Integer.MAX_VALUE.
		assertEquals(asList(asList(player), Integer.MAX_VALUE), asList(world.getEntities(), player.getFireTicks()));
	}

	@Test
	void hittingAPeacefulMobOrAnEndermanHasConsequences() {
		final Monster enderman = new Enderman(ENDERMAN, near);
		call(new EntityDamageByEntityEvent(player, new LivingEntity(COW, near), ENTITY_ATTACK, 1));
		call(new EntityDamageByEntityEvent(player, new Enderman(ENDERMAN, near), ENTITY_ATTACK, 1));
		// Hitting the second enderman makes the first one, also at near, target the player and
		// records 15 CRIT particles; hitting the cow sends the player a message.
		assertEquals(asList(player, "[15 CRIT]", "[COW wont live in our world]"),
				asList(enderman.getTarget(), world.getEffects().toString(), player.getMessages().toString()));
	}

	@Test
	void lightsCannotBePlaced() {
		near.getBlock().setType(LANTERN);
		assertTrue(call(new BlockPlaceEvent(near.getBlock(), player)).isCancelled());
		assertEquals(ChatColor.GOLD + "nope", player.getSubtitle());
	}

	@Test
	void onlyBreedingStartedByAPlayerIsRefused() {
		assertFalse(call(new EntityBreedEvent(new LivingEntity(COW, near))).isCancelled());
		// A null breeder must be handled without throwing.
		call(new EntityBreedEvent(null));
		// Only the player as breeder is cancelled, with the NOPE. subtitle.
		assertTrue(call(new EntityBreedEvent(player)).isCancelled());
		assertEquals("NOPE.", player.getSubtitle());
	}

	@Test
	void theHelpersGiveTheListsAndShowTitles() {
		final listener l = (listener) Bukkit.getPluginManager().getListeners().get(0);
		l.sendTitle(player, "hi");
		// Lights has seven entries, peaceful includes COD, an unknown list name gives a one-line
		// error list, and sendTitle puts its text in the subtitle.
		assertEquals(asList(7, true, asList("error notnormalname.x"), "hi"),
				asList(l.getLists("Lights").size(), l.getLists("peaceful").contains(COD), l.getLists("x"), player.getSubtitle()));
	}
}
