// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/** The base of a plugin's main class. The server creates it, calls init, then onEnable. */
public abstract class JavaPlugin {
    private PluginDescriptionFile description;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server once, with the plugin's plugin.yml, before onEnable. */
    public final void init(PluginDescriptionFile description) {
        this.description = description;
        for (String name : description.getCommands()) commands.put(name, new PluginCommand(name));
    }

    public void onEnable() {}

    public void onDisable() {}

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    public PluginDescriptionFile getDescription() { return description; }
}
