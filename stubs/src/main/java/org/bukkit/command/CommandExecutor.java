// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.command;

/** Handles the commands that a plugin registered it for. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
