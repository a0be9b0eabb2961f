// Stand-in for Bukkit's Player: prints and keeps what the player receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Player {

	public final List<String> received = new ArrayList<>();
	private final String name;
	private final String[] permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	public Location getLocation() {
		return new Location();
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name + " <- " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Records the sound as a received chat line instead of playing it.
		sendMessage("sound " + sound + " " + volume + " " + pitch);
	}
}
