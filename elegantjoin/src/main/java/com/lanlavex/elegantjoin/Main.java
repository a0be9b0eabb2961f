/*
 * Loads the join-message settings from the plugin config into static fields and offers a helper
 * that expands PlaceholderAPI placeholders. On enable it registers the event listener, records
 * once whether PlaceholderAPI is enabled, writes the default config file if none exists, and then
 * copies the values into the statics. The listener reads those statics on every join and calls
 * grabConfigInfo again after a reload. The fields are shared state, so grabConfigInfo must have
 * run before any join event reads them.
 */
package com.lanlavex.elegantjoin;

import com.lanlavex.elegantjoin.listeners.PlayerListeners;

import java.io.File;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static List<String> joinMessage;
    public static Boolean centerEnabled;
    public static Sound joinSound;
    public static Float joinVolume, joinPitch;
    public static Boolean soundEnabled;
    private static Boolean placeholdersEnabled;

    /**
     * The plugin loader registers the single instance, so static methods can reach the config
     * through this without keeping their own reference.
     */
    public static Main getInstance() {
        return JavaPlugin.getPlugin(Main.class);
    }

    @Override
    public void onEnable() {
        PluginManager pm = Bukkit.getPluginManager();
        getLogger().info("Loading ElegantJoin by SampleDev (V1.0.0-RELEASE). By using this plugin you accept to the TOS listed on the spigot page.");
        pm.registerEvents(new PlayerListeners(), this);
        // This flag is set only here, so placeholders reflects whether PlaceholderAPI was enabled
        // at startup.
        placeholdersEnabled = pm.isPluginEnabled("PlaceholderAPI");

        // createConfig runs first so that the default file is on disk before grabConfigInfo reads
        // values from it.
        createConfig();
        grabConfigInfo();
    }

    public static void grabConfigInfo() {
        FileConfiguration config = Main.getInstance().getConfig();
        joinMessage = config.getStringList("options.message.lines");
        centerEnabled = config.getBoolean("options.message.center");
        soundEnabled = config.getBoolean("options.sound.enabled");
        // The sound is looked up by its enum name even when sound is disabled. An unknown name
        // throws IllegalArgumentException, and a missing key passes null.
        joinSound = Sound.valueOf(config.getString("options.sound.name"));
        // When sound is off, the volume and pitch keys are never read and both values are fixed at
        // 1.0.
        if (soundEnabled) {
            joinVolume = (float)config.getDouble("options.sound.volume");
            joinPitch = (float)config.getDouble("options.sound.pitch");
        } else {
            joinVolume = 1.0F;
            joinPitch = 1.0F;
        }
    }

    public static String placeholders(Player p, String input) {
        // If PlaceholderAPI was not enabled at startup, the input is returned unchanged.
        if (placeholdersEnabled) return PlaceholderAPI.setPlaceholders(p, input);
        return input;
    }

    private void createConfig() {
        try {
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
            }

            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                getLogger().info("Config.yml not found, creating!");
                saveDefaultConfig();
            } else {
                getLogger().info("Config.yml found, loading!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
