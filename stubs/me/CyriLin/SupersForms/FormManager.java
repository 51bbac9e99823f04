// Stand-in for FormManager of the plug-in that provides forms: keeps each form it is given, in order,
// with its values by option name, and prints one line for it.
package me.CyriLin.SupersForms;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormManager {
	
	public static final Map<String, Map<String, Object>> Forms = new LinkedHashMap<String, Map<String, Object>>();
	
	public static void Create(String name, String formattedName, String color, List<Integer> defaultDamage, List<Double> defaultDamageMultiplier, List<Double> defaultRegen, List<Double> defaultDefense, List<Integer> defaultCost, List<Double> defaultDodgeChance, int menuLocation, String particle, int menuItemID, byte menuItemDamage, int upgradeItemID, byte upgradeItemDamage, float speed, int race, boolean stackWithDBCForms, boolean stackWithDBCKaioken, boolean stackWithDBCMystic, boolean stackWithDBCUltraInstinct, String hairColor, int auraColor, boolean buyable) {
		String keys[] = {"formattedName", "color", "defaultDamage", "defaultDamageMultiplier", "defaultRegen", "defaultDefense", "defaultCost", "defaultDodgeChance", "menuLocation", "particle", "menuItemID", "menuItemDamage", "upgradeItemID", "upgradeItemDamage", "speed", "race", "stackWithDBCForms", "stackWithDBCKaioken", "stackWithDBCMystic", "stackWithDBCUltraInstinct", "hairColor", "auraColor", "buyable"};
		Object values[] = {formattedName, color, defaultDamage, defaultDamageMultiplier, defaultRegen, defaultDefense, defaultCost, defaultDodgeChance, menuLocation, particle, menuItemID, menuItemDamage, upgradeItemID, upgradeItemDamage, speed, race, stackWithDBCForms, stackWithDBCKaioken, stackWithDBCMystic, stackWithDBCUltraInstinct, hairColor, auraColor, buyable};
		Map<String, Object> form = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keys.length; i += 1) form.put(keys[i], values[i]);
		Forms.put(name, form);
		System.out.println("Form " + name + ": " + form);
	}
}
