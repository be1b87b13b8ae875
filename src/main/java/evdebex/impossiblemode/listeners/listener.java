/*
 * Makes survival play harsher through Bukkit event handlers and two repeating tasks started in the
 * constructor. Spawn handlers give hostile mobs diamond gear that never drops. Projectile and bow
 * handlers speed up mob shots, and damage handlers scale or replace damage by cause. Player
 * handlers punish sprinting, overeating, bare-handed mining, sleeping, breeding and placing light
 * blocks. getLists rebuilds the lists those handlers check on every call, and sendTitle shows
 * messages as short subtitles.
 */
package evdebex.impossiblemode.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import evdebex.impossiblemode.ThisPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class listener implements Listener {
	/**
	 * Shared random source for the per-event chance rolls in onMove and onDurability.
	 */
	private Random r = new Random();

	public listener() {
		// Runs after a 10-tick delay and then every 5 ticks, four times a second at the normal 20
		// ticks per second; creative and spectator players are skipped.
		new BukkitRunnable() {
			@Override
			public void run() {
				Bukkit.getOnlinePlayers().forEach(p -> {
					if (!p.getGameMode().equals(GameMode.CREATIVE) && !p.getGameMode().equals(GameMode.SPECTATOR)) {
						// Searches a box reaching 6 blocks each way from the player; endermen and
						// PIG_ZOMBIE mobs inside it are set to target that player, and boats
						// inside it are deleted.
						p.getNearbyEntities(6, 6, 6).forEach(e -> {
							if (e.getType().equals(EntityType.ENDERMAN) || e.getType().equals(EntityType.PIG_ZOMBIE)) {
								((Monster) e).setTarget(p);
							}
							if (e.getType().equals(EntityType.BOAT)) {
								e.remove();
							}
						});
						// extra air drain while the head is in liquid
						final Location l = p.getLocation();
						// A swimming player lies flat, so the feet location is checked; otherwise
						// the point is raised 1.5 blocks to head height.
						if (!p.isSwimming())
							l.setY(l.getY() + 1.5);
						if (l.getBlock().isLiquid()) {
							final int air = p.getRemainingAir();
							// Drains only once air is already below the maximum and above zero,
							// taking 57 extra per run: air 200 becomes 143, while air 30 would
							// become -27 and is clamped to 0.
							if (air < p.getMaximumAir() && air > 0) {
								p.setRemainingAir(air - 57);
								if (p.getRemainingAir() < 0)
									p.setRemainingAir(0);
							}
						}
						// Every shield stack is taken from the inventory on each run, so shields
						// can never be kept.
						if (p.getInventory().contains(Material.SHIELD))
							p.getInventory().remove(Material.SHIELD);
					}
				});
			}
		}.runTaskTimer(ThisPlugin.get(), 10, 5);
		// Every 30 ticks, any online player in any game mode with a lava bucket anywhere in the
		// inventory is set burning for 999999 ticks; the fire outlasts dropping the bucket.
		new BukkitRunnable() {
			@Override
			public void run() {
				Bukkit.getOnlinePlayers().forEach(p -> {
					if (p.getInventory().contains(Material.LAVA_BUCKET)) {
						p.setFireTicks(999999);
						sendTitle(p, "TOO HOT");
					}
				});
			}
		}.runTaskTimer(ThisPlugin.get(), 30, 30);
	}

	@EventHandler
	public void onSpawn(EntitySpawnEvent spawn) {
		// Each branch checks the entity type before casting, so each cast matches the spawned
		// entity.
		if (spawn.getEntityType() == EntityType.ZOMBIE) {
			final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			// Sharpness 5 is that enchantment's highest level, so addEnchantment accepts it; the
			// same rule holds for Power 5 on the skeleton bow.
			sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);

			final Zombie zombie = (Zombie) spawn.getEntity();
			zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			zombie.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			zombie.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			zombie.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			// The same ItemStack instance is placed in both hands.
			zombie.getEquipment().setItemInMainHand(sword);
			zombie.getEquipment().setItemInOffHand(sword);
			// A drop chance of zero means none of this gear drops on death; the long literal
			// widens to the float parameter.
			zombie.getEquipment().setBootsDropChance(0L);
			zombie.getEquipment().setHelmetDropChance(0L);
			zombie.getEquipment().setChestplateDropChance(0L);
			zombie.getEquipment().setLeggingsDropChance(0L);
			zombie.getEquipment().setItemInOffHandDropChance(0L);
			zombie.getEquipment().setItemInMainHandDropChance(0L);
			// Health 20 is set before the zombie is made a baby.
			zombie.setHealth(20);
			zombie.setBaby(true);
		}

		if (spawn.getEntityType() == EntityType.WITHER_SKELETON) {
			final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);

			final WitherSkeleton witherskeleton = (WitherSkeleton) spawn.getEntity();
			witherskeleton.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			witherskeleton.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			witherskeleton.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			witherskeleton.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			witherskeleton.getEquipment().setItemInMainHand(sword);
			witherskeleton.getEquipment().setItemInOffHand(sword);
			witherskeleton.getEquipment().setBootsDropChance(0L);
			witherskeleton.getEquipment().setHelmetDropChance(0L);
			witherskeleton.getEquipment().setChestplateDropChance(0L);
			witherskeleton.getEquipment().setLeggingsDropChance(0L);
			witherskeleton.getEquipment().setItemInOffHandDropChance(0L);
			witherskeleton.getEquipment().setItemInMainHandDropChance(0L);
			witherskeleton.setHealth(20);
		}

		if (spawn.getEntityType() == EntityType.DROWNED) {
			final Drowned entity = (Drowned) spawn.getEntity();
			entity.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			entity.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			entity.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			entity.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			entity.getEquipment().setItemInMainHand(new ItemStack(Material.TRIDENT));
			entity.getEquipment().setItemInOffHand(new ItemStack(Material.TRIDENT));
			entity.getEquipment().setBootsDropChance(0L);
			entity.getEquipment().setHelmetDropChance(0L);
			entity.getEquipment().setChestplateDropChance(0L);
			entity.getEquipment().setLeggingsDropChance(0L);
			entity.getEquipment().setItemInOffHandDropChance(0L);
			entity.getEquipment().setItemInMainHandDropChance(0L);
			entity.setHealth(20);
		}

		if (spawn.getEntityType() == EntityType.SKELETON) {
			final ItemStack bow = new ItemStack(Material.BOW);
			bow.addEnchantment(Enchantment.ARROW_DAMAGE, 5);

			final Skeleton skeleton = (Skeleton) spawn.getEntity();
			skeleton.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			skeleton.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			skeleton.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			skeleton.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			skeleton.getEquipment().setItemInMainHand(bow);
			skeleton.getEquipment().setItemInOffHand(bow);
			skeleton.setHealth(20);
			skeleton.getEquipment().setBootsDropChance(0L);
			skeleton.getEquipment().setHelmetDropChance(0L);
			skeleton.getEquipment().setChestplateDropChance(0L);
			skeleton.getEquipment().setLeggingsDropChance(0L);
			skeleton.getEquipment().setItemInOffHandDropChance(0L);
			skeleton.getEquipment().setItemInMainHandDropChance(0L);
		}

		if (spawn.getEntityType() == EntityType.CREEPER) {
			final Creeper c = (Creeper) spawn.getEntity();
			// A one-tick fuse and a charged state make the creeper explode almost at once with the
			// stronger powered blast.
			c.setMaxFuseTicks(1);
			c.setPowered(true);
		}
		if (spawn.getEntityType().equals(EntityType.SPIDER) || spawn.getEntityType().equals(EntityType.CAVE_SPIDER)) {
			final Monster s = (Monster) spawn.getEntity();
			// Amplifier 5 is Speed level VI, the huge duration lasts for the spider's life in
			// practice, and both flags hide ambient styling and particles.
			s.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 5, false, false));
		}
	}

	@EventHandler
	public void onShoot(final ProjectileLaunchEvent e) {
		final Projectile p = e.getEntity();
		// Only projectiles from non-players are changed; the velocity is scaled five times, and
		// skeleton shots also lose 0.3 on Y. Skeleton arrows are scaled again in onBowFire.
		if (!(p.getShooter() instanceof Player)) {
			final Vector v = p.getVelocity();
			v.multiply(5);
			if (p.getShooter() instanceof Skeleton)
				v.setY(v.getY() - 0.3);
			p.setVelocity(v);
		}
	}

	@EventHandler
	public void onMove(final PlayerMoveEvent e) {
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE) || e.getPlayer().getGameMode().equals(GameMode.SPECTATOR))
			return;

		// Only a move into a different block rolls the chance, so turning the head or small steps
		// inside one block never trigger it. At 0.0025 per block crossed while sprinting and not
		// swimming, that is about one break per 400 blocks.
		if (!e.getFrom().getBlock().equals(e.getTo().getBlock()))
			if (!e.getPlayer().isSwimming()) {
				final Player p = e.getPlayer();
				if (e.getPlayer().isSprinting())
					if (r.nextDouble() < 0.0025) {
						// Each effect lasts 100 ticks (5 seconds) at amplifier 2555; the player
						// also takes 1 damage.
						final PotionEffect slowness = new PotionEffect(PotionEffectType.SLOW, 100, 2555, false, false);
						final PotionEffect jumpboost = new PotionEffect(PotionEffectType.JUMP, 100, 2555, false, false);
						final PotionEffect fatigue = new PotionEffect(PotionEffectType.SLOW_DIGGING, 100, 2555, false, false);
						p.addPotionEffect(slowness);
						p.addPotionEffect(jumpboost);
						p.addPotionEffect(fatigue);
						e.getPlayer().damage(1.0);
						sendTitle(p, "your leg is broken");
					}
			}
	}

	@EventHandler
	public void onDurability(final PlayerItemDamageEvent e) {
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE) || e.getPlayer().getGameMode().equals(GameMode.SPECTATOR))
			return;

		// 2.5% of all durability losses become 99999, breaking the item at once; shields always
		// get 999999 whatever the roll.
		if (r.nextDouble() < 0.025)
			e.setDamage(99999);
		final Player p = e.getPlayer();
		if (e.getItem().getType() == Material.SHIELD) {
			e.setDamage(999999);
			sendTitle(p, "Your shield broken");
		}
	}

	@EventHandler
	public void Join(final PlayerJoinEvent e) {
		if (e.getPlayer().getName().equals("ExamplePlayer"))
			Bukkit.broadcastMessage("hi example are u dutch");
	}

	@EventHandler
	public void onPlayerEat(final FoodLevelChangeEvent e) {
		if (e.getEntity() instanceof Player)
			if (e.getFoodLevel() > 20) {
				sendTitle((Player) e.getEntity(), "You ate too much");
				((Player) e.getEntity()).addPotionEffect(
						new PotionEffect(PotionEffectType.SLOW, 160 * (e.getFoodLevel() - 20), 2, false, false), true);
			}
	}

	@EventHandler
	public void onBreakWithHand(final PlayerInteractEvent e) {
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE) || e.getPlayer().getGameMode().equals(GameMode.SPECTATOR))
			return;
		if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			// Block and held-item names are compared as lowercase text. Any block whose name
			// contains "stone" costs 3 damage unless the hand text contains "pickaxe". A name
			// containing "log" costs 1.2 unless the hand text contains "axe", which a pickaxe's
			// text also matches.
			final String blockMaterial = e.getClickedBlock().getType().toString().toLowerCase();
			final String instrument = e.getPlayer().getEquipment().getItemInMainHand().toString().toLowerCase();
			if (blockMaterial.contains("stone"))
				if (!instrument.contains("pickaxe"))
					e.getPlayer().damage(3.0);
			if (blockMaterial.contains("log"))
				if (!instrument.contains("axe"))
					e.getPlayer().damage(1.2);
		}
	}

	@EventHandler
	public void onEnterBed(final PlayerBedEnterEvent bed) {
		// Only an orange bed can be used. Any other bed entry is cancelled and sets off a power-10
		// explosion at the bed that starts fires and breaks blocks.
		if (bed.getBed().getBlockData().getMaterial() == Material.ORANGE_BED) {
			bed.getPlayer().sendMessage("i love this color");
			return;
		}
		bed.setCancelled(true);
		bed.getBed().getWorld().createExplosion(bed.getBed().getLocation(), 10f, true, true);
		bed.getPlayer().sendTitle("", "#NoBeds", 5, 30, 10);
	}

	@EventHandler
	public void onBedLeave(final PlayerBedLeaveEvent e) {
		final Player p = e.getPlayer();
		// Waking costs 3 saturation and 10 food, each floored at zero: food 14 drops to 4, food 6
		// drops to 0.
		p.setSaturation(Math.max(0f, p.getSaturation() - 3f));
		p.setFoodLevel(Math.max(0, p.getFoodLevel() - 10));
		sendTitle(p, "you feel rested. but hungry.");
	}

	@EventHandler
	public void onBowFire(final EntityShootBowEvent e) {
		// Skeleton arrows burn for 19999980 ticks and are scaled by five with Y lowered by 0.3, on
		// top of the scaling in onShoot.
		if (e.getEntityType().equals(EntityType.SKELETON)) {
			e.getProjectile().setFireTicks(19999980);
			Vector v = e.getProjectile().getVelocity();
			v.multiply(5);
			v.setY(v.getY() - 0.3);
			e.getProjectile().setVelocity(v);
		}
	}

	@EventHandler
	public void onDamage(final EntityDamageEvent d) {
		// The list is rebuilt for every damage event.
		final List<EntityType> peaceful = getLists("peaceful");
		if (d.getCause() == DamageCause.FIRE) {
			// Fire ticks set to Integer.MAX_VALUE keep the entity burning until it is put out.
			// Standing in fire deals 5 per hit, and burning deals 1 per hit.
			d.getEntity().setFireTicks(Integer.MAX_VALUE);
			d.setDamage(5d);
		}
		if (d.getCause() == DamageCause.FIRE_TICK) {
			d.getEntity().setFireTicks(Integer.MAX_VALUE);
			d.setDamage(1d);
		}
		// Lava deletes any non-player entity outright, while players take 125 damage.
		if (d.getCause() == DamageCause.LAVA)
			if (d.getEntity().getType() != EntityType.PLAYER)
				d.getEntity().remove();
			else
				d.setDamage(125);
		if (d.getCause().equals(DamageCause.DROWNING))
			d.setDamage(9999d);
		// This check runs after the cause checks and removes any listed peaceful entity that takes
		// damage of any cause.
		if (peaceful.contains(d.getEntity().getType()))
			d.getEntity().remove();
		// Fall damage is tripled, so a fall worth 4 deals 12.
		if (d.getCause() == DamageCause.FALL)
			d.setDamage(d.getDamage() * 3);
		if (d.getCause().equals(DamageCause.STARVATION))
			d.setDamage(999999d);
		// Contact damage, such as from a cactus, becomes 100.
		if (d.getCause().equals(DamageCause.CONTACT))
			d.setDamage(100d);
	}

	@EventHandler
	public void onDamageByEntity(final EntityDamageByEntityEvent dm) {
		final List<EntityType> peaceful = getLists("peaceful");
		// A peaceful mob hit by any entity shows 15 crit particles, is removed, and the damager is
		// sent its name with a message.
		if (peaceful.contains(dm.getEntity().getType())) {
			dm.getEntity().getWorld().spawnParticle(Particle.CRIT, dm.getEntity().getLocation(), 15);
			dm.getEntity().remove();
			dm.getDamager().sendMessage(dm.getEntity().getName() + " wont live in our world");
		}
		if (dm.getDamager().getType() == EntityType.PLAYER && dm.getEntityType() == EntityType.ENDERMAN) {
			final Player p = (Player) dm.getDamager();
			// Every enderman within 50 blocks of a player who hits an enderman is set to target
			// that player; the result is cast to a raw List.
			final List<LivingEntity> nearby = (List) p.getLocation().getNearbyLivingEntities(50d);
			for (int i = 0; i < nearby.size(); ++i)
				if (nearby.get(i).getType() == EntityType.ENDERMAN) {
					final Enderman e = (Enderman) nearby.get(i);
					e.setTarget(p);
				}
		}
	}

	@EventHandler
	public void onPlace(final BlockPlaceEvent pe) {
		// Placing any listed light block is cancelled, with a gold subtitle.
		final List<Material> lights = getLists("lights");
		if (lights.contains(pe.getBlockPlaced().getType())) {
			pe.setCancelled(true);
			pe.getPlayer().sendTitle("", ChatColor.GOLD + "nope", 5, 10, 5);
		}
	}

	@EventHandler
	public void onBreed(final EntityBreedEvent b) {
		// Only breeding by a player is cancelled; other breeders are left alone.
		if (b.getBreeder() instanceof Player) {
			final Player p = (Player) b.getBreeder();
			b.setCancelled(true);
			p.sendTitle("", "NOPE.", 5, 10, 5);
		}
	}

	/**
	 * Returns a raw list built fresh each call, matching the name case-insensitively. "lights"
	 * gives Materials and "peaceful" gives EntityTypes. Any other name gives a one-element String
	 * list, so a caller's contains check on it finds no Material or EntityType.
	 */
	public List getLists(final String name) {
		if (name.equalsIgnoreCase("lights")) {
			final List<Material> lights = new ArrayList<Material>();
			lights.add(Material.WALL_TORCH);
			lights.add(Material.TORCH);
			lights.add(Material.LANTERN);
			lights.add(Material.SEA_LANTERN);
			lights.add(Material.REDSTONE_LAMP);
			lights.add(Material.CAMPFIRE);
			lights.add(Material.GLOWSTONE);
			return lights;
		}
		if (name.equalsIgnoreCase("peaceful")) {
			final List<EntityType> peaceful = new ArrayList<EntityType>();
			peaceful.add(EntityType.PIG);
			peaceful.add(EntityType.COW);
			peaceful.add(EntityType.RABBIT);
			peaceful.add(EntityType.CHICKEN);
			peaceful.add(EntityType.COD);
			peaceful.add(EntityType.HORSE);
			peaceful.add(EntityType.WANDERING_TRADER);
			return peaceful;
		}
		final List<String> error = new ArrayList<String>();
		error.add("error notnormalname." + name);
		return error;
	}

	/**
	 * Shows msg as a subtitle under an empty title, fading in over 5 ticks, staying 10 and fading
	 * out over 5.
	 */
	public void sendTitle(final Player p, final String msg) {
		p.sendTitle("", msg, 5, 10, 5);
	}
}
