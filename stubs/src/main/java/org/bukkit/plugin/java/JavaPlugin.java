// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private static JavaPlugin plugin;
	private final File dataFolder;
	private FileConfiguration config;

	public JavaPlugin() {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		dataFolder = new File("plugins", description.get("name"));
		plugin = this;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(plugin);
	}

	public abstract void onEnable();

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveDefaultConfig() throws IOException {
		File file = new File(dataFolder, "config.yml");
		// Unlike Bukkit, the data folder is not created first, so the copy fails if it is missing.
		if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			// A missing file throws here, and no defaults from the jar are merged in as Bukkit
			// does.
			config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(new File(dataFolder, "config.yml").toPath()), "UTF-8")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
