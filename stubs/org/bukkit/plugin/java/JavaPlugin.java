// Stand-in for the server's JavaPlugin: only the members MainClass calls. The config lives in
// <data folder>/config.yml, with the bundled config.yml as its defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin {
	
	File dataFolder;
	private FileConfiguration config;
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public FileConfiguration getConfig() {
		if (config != null) return config;
		File file = new File(dataFolder, "config.yml");
		config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
		config.setDefaults(LoadResource(getClass(), "/config.yml"));
		return config;
	}
	
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveConfig() {
		// A failed save throws UncheckedIOException in this stub, unlike Bukkit, which logs the
		// error and returns.
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	static YamlConfiguration LoadResource(Class<?> owner, String name) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(owner.getResourceAsStream(name), StandardCharsets.UTF_8));
	}
}
