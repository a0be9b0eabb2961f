/*
 * Plugin entry point that registers the player listener, makes sure a config file exists, and then
 * copies config values into public static fields. The listener reads those fields on every join.
 * Its reload command refreshes them by calling reloadConfig and then grabConfigInfo.
 */
package com.lanlavex.elegantjoin;

import com.lanlavex.elegantjoin.listeners.PlayerListeners;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static List<String> joinMessage;
	public static Boolean centerEnabled;
	public static Sound joinSound;
	public static Float joinVolume;
	public static Float joinPitch;
	public static Boolean soundEnabled;

	/**
	 * Returns the instance the server loaded, so static code such as grabConfigInfo and the
	 * listener can reach the config.
	 */
	public static Main getInstance() {
		return JavaPlugin.getPlugin(Main.class);
	}
	
	public void onEnable() {
		
		final PluginManager pm = Bukkit.getPluginManager();
		getLogger().info("Loading ElegantJoin by PluginAuthor (V1.0.0-RELEASE). By using this plugin you accept to the TOS listed on the spigot page.");
		
		pm.registerEvents(new PlayerListeners(), this);
		
		createConfig();
		
		// Runs after createConfig, so the default file is already written to disk before values
		// are read.
		grabConfigInfo();
		
	}
	
	/**
	 * Grab values from files and sets them as variables.
	 */
	public static void grabConfigInfo() {
		
		FileConfiguration config = getInstance().getConfig();
		
		joinMessage = config.getStringList("options.message.lines");
		centerEnabled = config.getBoolean("options.message.center");
		
		soundEnabled = config.getBoolean("options.sound.enabled");
		// The name is parsed even when sound is disabled, and Sound.valueOf throws
		// IllegalArgumentException unless it exactly matches a constant name.
		joinSound = Sound.valueOf(config.getString("options.sound.name"));
		// Volume and pitch are read only when sound is enabled; otherwise they fall back to 1.0,
		// and join never plays the sound.
		if(soundEnabled) {
			joinVolume = (float) config.getDouble("options.sound.volume");
			joinPitch = (float) config.getDouble("options.sound.pitch");
		} else {
			joinVolume = 1F;
			joinPitch = 1F;
		}
	}
	
    private void createConfig() {
        try {
            if (!getDataFolder().exists())
                getDataFolder().mkdirs();
            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                getLogger().info("Config.yml not found, creating!");
                // Copies the bundled config.yml into the data folder; an existing file is left
                // untouched.
                saveDefaultConfig();
            } else {
                getLogger().info("Config.yml found, loading!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
