// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.command;

/** Whoever typed a command: the console or a player. */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
