// Stand-in for the Bukkit server: enables the plug-in; console lines become joins and commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		// Plugin names given as arguments are only marked enabled, so isPluginEnabled reports them
		// true though nothing of theirs loads.
		pluginManager.enabled.addAll(Arrays.asList(args));
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(description.get("main")).newInstance()).onEnable();
		Scanner console = new Scanner(System.in);
		Player player = null;
		while (console.hasNextLine()) {
			String line = console.nextLine();
			if (line.startsWith("/")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) System.out.println("Unknown command. Type \"/help\" for help.");
			} else {
				String[] words = line.split(" ");
				player = new Player(words[0], Arrays.copyOfRange(words, 1, words.length));
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
		}
	}
}
