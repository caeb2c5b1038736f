// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit.command;

/** A command known to the server, by its registered name. */
public class Command {
    private final String name;

    public Command(String name) { this.name = name; }

    public String getName() { return name; }
}
