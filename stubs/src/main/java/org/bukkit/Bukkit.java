// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;

/** The static face of the one running server. */
public final class Bukkit {
    private static final List<CommandSender> recipients = new CopyOnWriteArrayList<>();

    private Bukkit() {}

    /** Everyone a broadcast reaches: the console, and whoever is online. */
    public static List<CommandSender> getRecipients() { return recipients; }

    /** Sends the message to every recipient, and returns how many it reached. */
    public static int broadcastMessage(String message) {
        for (CommandSender recipient : recipients) recipient.sendMessage(message);
        return recipients.size();
    }
}
