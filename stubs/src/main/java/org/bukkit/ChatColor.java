// A stand-in for the Bukkit API, which no reachable registry serves: only what TextArt calls.
package org.bukkit;

/**
 * The sixteen chat colours, codes 0-9 and a-f. A colour's text is '§' followed by its code, which
 * a client reads as "what follows is in this colour".
 */
public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'),
    DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'),
    RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
