// Stand-in for the server's part: reads plugin.yml, creates its main class, gives it the data folder
// <plugins folder>/<name> (the first argument, else "plugins"), enables it, then disables it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class StandInServer {
	
	public static void main(String[] args) throws Exception {
		YamlConfiguration description = JavaPlugin.LoadResource(StandInServer.class, "/plugin.yml");
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", description.getString("name"));
		plugin.onEnable();
		plugin.onDisable();
	}
}
