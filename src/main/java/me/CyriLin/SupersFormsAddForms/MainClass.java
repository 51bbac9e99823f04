/*
 * A Bukkit plugin that, when enabled, turns entries under the "Forms" section of its config into
 * forms registered through FormManager.Create. onEnable first merges default config values and
 * writes config.yml if absent, then AddExampleForm adds and saves an "exampleform" entry when none
 * exists, and then AddForms reads every direct child of "Forms". Both methods work on the same
 * in-memory configuration from getConfig(). The example must be written before AddForms runs so
 * that it is registered on the same start.
 */
package me.CyriLin.SupersFormsAddForms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.CyriLin.SupersForms.FormManager;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {
	
	public void onEnable() {
		// copyDefaults(true) lets keys missing from the loaded file fall back to the plugin's
		// default configuration when they are read or saved.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// Order matters: AddForms only sees the example form if it is already in the
		// configuration.
		AddExampleForm();
		AddForms();
	}
	
	public void onDisable() {
	}
	
	private void AddForms() {
    	// With no "Forms" section, nothing is registered and no error is raised.
    	if (!getConfig().isConfigurationSection("Forms")) return;
    	// getKeys(false) returns only the immediate children, so each key is one form name and
    	// nested settings such as formattedName are not listed; copying into a list allows indexed
    	// access.
    	List<String> FormList = new ArrayList<String>(getConfig().getConfigurationSection("Forms").getKeys(false));
    	int FormAmount = FormList.size();
    	for (int i = 0; i < FormAmount; i += 1) {
    		// The default arrays are rebuilt for every form because Arrays.asList writes through
    		// to its array, and each list is handed to Create; reusing them would let one form's
    		// values carry into the next. Index 0 to 4 stands for Level1 to Level5, so the default
    		// damage is 10 at level 1 and 0 above it.
    		Integer defaultDamage_OLD[] = {10, 0, 0, 0, 0};
    		List<Integer> defaultDamage = Arrays.asList(defaultDamage_OLD);
    		Double defaultDamageMultiplier_OLD[] = {0.0, 0.0, 0.0, 0.0, 0.0};
    		List<Double> defaultDamageMultiplier = Arrays.asList(defaultDamageMultiplier_OLD);
    		Double defaultRegen_OLD[] = {0.0, 0.0, 0.0, 0.0, 0.0};
    		List<Double> defaultRegen = Arrays.asList(defaultRegen_OLD);
    		Double defaultDefense_OLD[] = {0.0, 0.0, 0.0, 0.0, 0.0};
    		List<Double> defaultDefense = Arrays.asList(defaultDefense_OLD);
    		Integer defaultCost_OLD[] = {0, 0, 0, 0, 0};
    		List<Integer> defaultCost = Arrays.asList(defaultCost_OLD);
    		Double defaultDodgeChance_OLD[] = {0.0, 0.0, 0.0, 0.0, 0.0};
    		List<Double> defaultDodgeChance = Arrays.asList(defaultDodgeChance_OLD);
    		// The raw key is the form's name, and it doubles as formattedName unless one is
    		// configured.
    		String name = FormList.get(i);
    		String formattedName = FormList.get(i);
    		String color = "&0";
    		int menuLocation = 0;
    		String particle = "fireworksSpark";
    		int menuItemID = 351;
    		byte menuItemDamage = 0;
    		int upgradeItemID = 160;
    		byte upgradeItemDamage = 0;
    		float speed = 0.2F;
    		int race = -1;
    		boolean stackWithDBCForms = false;
    		boolean stackWithDBCKaioken = false;
    		boolean stackWithDBCMystic = false;
    		boolean stackWithDBCUltraInstinct = false;
    		String hairColor = "-1";
    		int auraColor = -1;
    		boolean buyable = false;
    		// Each setting replaces its default only when its key is set, so an entry with no
    		// settings is registered with the values above.
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".formattedName")) formattedName = getConfig().getString("Forms." + FormList.get(i) + ".formattedName");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".color")) color = getConfig().getString("Forms." + FormList.get(i) + ".color");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".menuLocation")) menuLocation = getConfig().getInt("Forms." + FormList.get(i) + ".menuLocation");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".particle")) particle = getConfig().getString("Forms." + FormList.get(i) + ".particle");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".menuItemID")) menuItemID = getConfig().getInt("Forms." + FormList.get(i) + ".menuItemID");
    		// The int is narrowed to a byte, keeping only the low 8 bits; a configured 300 becomes
    		// 44.
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".menuItemDamage")) menuItemDamage = (byte) getConfig().getInt("Forms." + FormList.get(i) + ".menuItemDamage");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".upgradeItemID")) upgradeItemID = getConfig().getInt("Forms." + FormList.get(i) + ".upgradeItemID");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".upgradeItemDamage")) upgradeItemDamage = (byte) getConfig().getInt("Forms." + FormList.get(i) + ".upgradeItemDamage");
    		// The value is read as a double and narrowed to float, so 0.8 is stored with float
    		// precision.
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".speed")) speed = (float) getConfig().getDouble("Forms." + FormList.get(i) + ".speed");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".race")) race = getConfig().getInt("Forms." + FormList.get(i) + ".race");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".stackWithDBCForms")) stackWithDBCForms = getConfig().getBoolean("Forms." + FormList.get(i) + ".stackWithDBCForms");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".stackWithDBCKaioken")) stackWithDBCKaioken = getConfig().getBoolean("Forms." + FormList.get(i) + ".stackWithDBCKaioken");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".stackWithDBCMystic")) stackWithDBCMystic = getConfig().getBoolean("Forms." + FormList.get(i) + ".stackWithDBCMystic");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".stackWithDBCUltraInstinct")) stackWithDBCUltraInstinct = getConfig().getBoolean("Forms." + FormList.get(i) + ".stackWithDBCUltraInstinct");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".hairColor")) hairColor = getConfig().getString("Forms." + FormList.get(i) + ".hairColor");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".auraColor")) auraColor = getConfig().getInt("Forms." + FormList.get(i) + ".auraColor");
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".buyable")) buyable = getConfig().getBoolean("Forms." + FormList.get(i) + ".buyable");
    		// Once the section exists, all five levels are read, and any missing LevelN reads as 0
    		// (or 0.0) instead of keeping its default; with only Level2 set to 5, damage becomes
    		// 0, 5, 0, 0, 0 and level 1 loses its default of 10.
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultDamage")) for (int level = 1; level < 6; level += 1) defaultDamage.set(level - 1, getConfig().getInt("Forms." + FormList.get(i) + ".defaultDamage.Level" + level));
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultDamageMultiplier")) for (int level = 1; level < 6; level += 1) defaultDamageMultiplier.set(level - 1, getConfig().getDouble("Forms." + FormList.get(i) + ".defaultDamageMultiplier.Level" + level));
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultRegen")) for (int level = 1; level < 6; level += 1) defaultRegen.set(level - 1, getConfig().getDouble("Forms." + FormList.get(i) + ".defaultRegen.Level" + level));
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultDefense")) for (int level = 1; level < 6; level += 1) defaultDefense.set(level - 1, getConfig().getDouble("Forms." + FormList.get(i) + ".defaultDefense.Level" + level));
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultCost")) for (int level = 1; level < 6; level += 1) defaultCost.set(level - 1, getConfig().getInt("Forms." + FormList.get(i) + ".defaultCost.Level" + level));
    		if (getConfig().isSet("Forms." + FormList.get(i) + ".defaultDodgeChance")) for (int level = 1; level < 6; level += 1) defaultDodgeChance.set(level - 1, getConfig().getDouble("Forms." + FormList.get(i) + ".defaultDodgeChance.Level" + level));
    		// Every value collected above is passed in a fixed positional order, so the argument
    		// order must match Create's parameter list.
    		FormManager.Create(name, formattedName, color, defaultDamage, defaultDamageMultiplier, defaultRegen, defaultDefense, defaultCost, defaultDodgeChance, menuLocation, particle, menuItemID, menuItemDamage, upgradeItemID, upgradeItemDamage, speed, race, stackWithDBCForms, stackWithDBCKaioken, stackWithDBCMystic, stackWithDBCUltraInstinct, hairColor, auraColor, buyable);
    	}
	}
	
	/**
	 * Seeds a sample form entry, doing nothing once "Forms.exampleform" exists so that edits to it
	 * survive restarts.
	 */
	private void AddExampleForm() {
		if (getConfig().isSet("Forms.exampleform")) return;
		getConfig().set("Forms.exampleform.NoDefaults", true);
		getConfig().set("Forms.exampleform.formattedName", "ExampleForm");
		getConfig().set("Forms.exampleform.color", "&1&l");
		getConfig().set("Forms.exampleform.menuLocation", 0);
		getConfig().set("Forms.exampleform.particle", "fireworksSpark");
		getConfig().set("Forms.exampleform.menuItemID", 351);
		getConfig().set("Forms.exampleform.menuItemDamage", 0);
		getConfig().set("Forms.exampleform.upgradeItemID", 160);
		getConfig().set("Forms.exampleform.upgradeItemDamage", 0);
		getConfig().set("Forms.exampleform.speed", 0.8F);
		getConfig().set("Forms.exampleform.race", -1);
		getConfig().set("Forms.exampleform.stackWithDBCForms", false);
		getConfig().set("Forms.exampleform.stackWithDBCKaioken", false);
		getConfig().set("Forms.exampleform.stackWithDBCMystic", false);
		getConfig().set("Forms.exampleform.stackWithDBCUltraInstinct", false);
		getConfig().set("Forms.exampleform.hairColor", "-1");
		getConfig().set("Forms.exampleform.auraColor", -1);
		getConfig().set("Forms.exampleform.buyable", false);
		
		// Array slot i - 1 becomes key Level i, giving the same Level1 to Level5 keys that
		// AddForms reads back.
		Integer dfdefaultDamage[] =  {10, 0, 0, 0, 0};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultDamage.Level" + i, dfdefaultDamage[i - 1]);
		Double dfdefaultDamageMultiplier[] =  {0.1, 0.1, 0.1, 0.1, 0.1};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultDamageMultiplier.Level" + i, dfdefaultDamageMultiplier[i - 1]);
		Double dfdefaultRegen[] = {0.1, 0.1, 0.1, 0.1, 0.1};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultRegen.Level" + i, dfdefaultRegen[i - 1]);
		Double dfdefaultDefense[] = {0.1, 0.1, 0.1, 0.1, 0.1};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultDefense.Level" + i, dfdefaultDefense[i - 1]);
		Integer dfdefaultCost[] =  {0, 0, 0, 0, 0};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultCost.Level" + i, dfdefaultCost[i - 1]);
		Double dfdefaultDodgeChance[] =  {0.1, 0.1, 0.1, 0.1, 0.1};
		for (int i = 1; i < 6; i += 1) getConfig().set("Forms.exampleform.defaultDodgeChance.Level" + i, dfdefaultDodgeChance[i - 1]);
		// The example is written to disk only on the run that adds it, since the early return
		// skips this save.
		saveConfig();
	}
}
