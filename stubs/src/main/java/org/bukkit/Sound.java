// Stand-in for Bukkit's Sound: a few sound names.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, BLOCK_NOTE_BLOCK_PLING
}
