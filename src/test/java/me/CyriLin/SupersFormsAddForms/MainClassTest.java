package me.CyriLin.SupersFormsAddForms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import me.CyriLin.SupersForms.FormManager;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {
	
	/**
	 * JUnit gives each test a new empty folder, so every test starts with no config.yml.
	 */
	@TempDir
	Path plugins;
	
	@BeforeEach
	void ClearForms() {
		// Forms is static and outlives each test, so without this, forms from an earlier test
		// would still be found.
		FormManager.Forms.clear();
	}
	
	private Path Start() throws Exception {
		StandInServer.main(new String[] {plugins.toString()});
		return plugins.resolve("SupersFormsAddForms/config.yml");
	}
	
	@Test
	void FreshFolderGetsExampleFormInConfigAndFormManager() throws Exception {
		Path config = Start();
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(config.toFile());
		assertEquals("ExampleForm", saved.getString("Forms.exampleform.formattedName"));
		assertEquals(0.1, saved.getDouble("Forms.exampleform.defaultRegen.Level5"));
		Map<String, Object> form = FormManager.Forms.get("exampleform");
		assertEquals("ExampleForm", form.get("formattedName"));
		assertEquals("&1&l", form.get("color"));
		// The expected value is a float because Create takes speed as a float, and a Double 0.8
		// would not equal the stored Float.
		assertEquals(0.8F, form.get("speed"));
		assertEquals(Arrays.asList(10, 0, 0, 0, 0), form.get("defaultDamage"));
		assertEquals(Arrays.asList(0.1, 0.1, 0.1, 0.1, 0.1), form.get("defaultDodgeChance"));
		
		// A second start keeps the user's edit of the example form, in the file and in what is registered.
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// Changes the example form's color code in place, so the second start must read the file
		// and not the bundled defaults.
		Files.write(config, text.replace("&1&l", "&2").getBytes(StandardCharsets.UTF_8));
		Start();
		assertEquals("&2", FormManager.Forms.get("exampleform").get("color"));
		assertEquals("&2", YamlConfiguration.loadConfiguration(config.toFile()).getString("Forms.exampleform.color"));
	}
	
	@Test
	void UserFormsAreRegisteredWithTheirOptionsOrDefaults() throws Exception {
		Path folder = Files.createDirectories(plugins.resolve("SupersFormsAddForms"));
		// The file has no exampleform, a form with no options, and a form that sets some options
		// and only Level1 of defaultDamage.
		Files.write(folder.resolve("config.yml"), Arrays.asList("Forms:", "  bare: {}", "  strong:", "    color: '&4'", "    speed: 0.5", "    menuItemDamage: 200", "    defaultDamage:", "      Level1: 30"), StandardCharsets.UTF_8);
		Path config = Start();
		
		Map<String, Object> bare = FormManager.Forms.get("bare");
		assertEquals("bare", bare.get("formattedName"));
		assertEquals("&0", bare.get("color"));
		assertEquals("fireworksSpark", bare.get("particle"));
		assertEquals(351, bare.get("menuItemID"));
		assertEquals(160, bare.get("upgradeItemID"));
		assertEquals(0.2F, bare.get("speed"));
		assertEquals(-1, bare.get("race"));
		// hairColor is a String in Create while auraColor is an int, so the same -1 is compared as
		// different types.
		assertEquals("-1", bare.get("hairColor"));
		assertEquals(-1, bare.get("auraColor"));
		assertEquals(Arrays.asList(10, 0, 0, 0, 0), bare.get("defaultDamage"));
		
		Map<String, Object> strong = FormManager.Forms.get("strong");
		assertEquals("strong", strong.get("formattedName"));
		assertEquals("&4", strong.get("color"));
		assertEquals(0.5F, strong.get("speed"));
		// 200 does not fit a signed byte and wraps to 200 - 256 = -56.
		assertEquals((byte) -56, strong.get("menuItemDamage"));
		assertEquals(Arrays.asList(30, 0, 0, 0, 0), strong.get("defaultDamage"));
		
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(config.toFile());
		assertTrue(saved.isConfigurationSection("Forms.bare"));
		assertEquals(30, saved.getInt("Forms.strong.defaultDamage.Level1"));
		// exampleform was not in the written file, yet the saved file has it.
		assertTrue(saved.isSet("Forms.exampleform.buyable"));
	}
}
