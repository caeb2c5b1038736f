// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml, run by the executor it sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Hands the typed command to the executor; false when the plugin set none. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
