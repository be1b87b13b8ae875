// Server API stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {
	private final Block placed;

	public BlockPlaceEvent(Block placed, Player player) {
		super(player);
		this.placed = placed;
	}

	public Block getBlockPlaced() { return placed; }
}
