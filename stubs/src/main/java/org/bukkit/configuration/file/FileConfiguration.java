// Stand-in for Bukkit's FileConfiguration, read with snakeyaml.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {

	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return value;
	}

	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}

	public boolean getBoolean(String path) {
		// A missing path throws here, whereas Bukkit's getBoolean returns false.
		return (Boolean) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public double getDouble(String path) {
		return ((Number) get(path)).doubleValue();
	}
}
