// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** What a plugin's plugin.yml says of it. */
public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Set<String> commands;

    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> yaml = new Yaml().load(stream);
        name = String.valueOf(yaml.get("name"));
        main = String.valueOf(yaml.get("main"));
        version = String.valueOf(yaml.get("version"));
        Object declared = yaml.get("commands");
        commands = declared instanceof Map ? ((Map<String, ?>) declared).keySet() : Set.of();
    }

    public String getName() { return name; }

    public String getMain() { return main; }

    public String getVersion() { return version; }

    /** The names of the commands declared under "commands". */
    public Set<String> getCommands() { return commands; }
}
