/*
 * Holds a shared table mapping each alias to a command and a category, and stores it as
 * pretty-printed JSON in custom_commands.json in the Fabric config directory. addAlias cleans its
 * input before inserting, save writes the whole map, and load refills the map from the file. The
 * client hook and the editing screen read and change the public map directly.
 */
package com.rennerel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class CommandMapper {
    // Alias -> {real command, category}
    public static Map<String, String[]> aliases = new HashMap<>();
    
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("custom_commands.json").toFile();

    public static void addAlias(String alias, String realCommand, String category) {
        // Only one leading slash is removed, so "//home" becomes "/home".
        String cleanAlias = alias.startsWith("/") ? alias.substring(1) : alias;
        String cleanReal = realCommand.startsWith("/") ? realCommand.substring(1) : realCommand;
        String cleanCat = (category == null || category.trim().isEmpty()) ? "General" : category.trim();

        // An alias or command that is empty after stripping drops the entry, and an existing alias
        // is overwritten.
        if (!cleanAlias.isEmpty() && !cleanReal.isEmpty()) {
            aliases.put(cleanAlias, new String[]{cleanReal, cleanCat});
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(aliases, writer);
        } catch (IOException e) {
            System.err.println("Custom Commands: Failed to save config: " + e.getMessage());
        }
    }

    public static void load() {
        if (!CONFIG_FILE.exists()) {
            return;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            Map<String, Object> loadedRaw = GSON.fromJson(reader, new TypeToken<HashMap<String, Object>>(){}.getType());

            if (loadedRaw != null) {
                aliases.clear();
                for (Map.Entry<String, Object> entry : loadedRaw.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof List<?> list) {
                        // Shorter lists are skipped and extra items are ignored; a number becomes
                        // Gson's double text, so 5 turns into "5.0".
                        if (list.size() >= 2) {
                            aliases.put(entry.getKey(), new String[]{list.get(0).toString(), list.get(1).toString()});
                        }
                    } else if (value != null) {
                        // Plain string entries get the default category
                        aliases.put(entry.getKey(), new String[]{value.toString(), "General"});
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("Custom Commands: Could not load config, resetting file: " + e.getMessage());
            // The file itself is left as it is until the next save.
            aliases = new HashMap<>(); // Reset if file is corrupted
        }
    }
}
