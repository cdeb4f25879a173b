// Stand-in; see README.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends LinkedHashMap<String, Object> {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				config.putAll(map);
			}
		} catch (IOException e) {
			// a missing file stays empty
		}
		return config;
	}

	public String getString(String key) { return (String) get(key); }
	/**
	 * A missing key throws NullPointerException here, where Bukkit returns 0.
	 */
	public double getDouble(String key) { return ((Number) get(key)).doubleValue(); }
	public void set(String key, Object value) { put(key, value); }

	public List<String> getStringList(String key) {
		return new ArrayList<>((List<String>) getOrDefault(key, List.of()));
	}

	public void save(File file) throws IOException {
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(this, out);
		}
	}
}
