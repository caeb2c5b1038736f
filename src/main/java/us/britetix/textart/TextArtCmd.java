/*
 * Handles /textart. With no arguments or "help" it shows usage, and "colors" lists the allowed
 * codes. Three or more arguments render the message as banner art and broadcast it to the whole
 * server. Each branch checks its own permission node (textart.help, textart.colors or textart.use)
 * first. Rendering repeats the logic of TextArtAPI.stringToTextArt but tells the sender why it
 * failed instead of returning null.
 */
package us.britetix.textart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TextArtCmd implements CommandExecutor {
    private TextArt plugin;
    TextArtCmd(TextArt plugin) { this.plugin = plugin; }

    /**
     * The sixteen standard color codes in ampersand form. None of them contains "x" or "y", so the
     * later letter replacement cannot alter an inserted color prefix.
     */
    private List<String> colors                                // Only allow default colors
            = new ArrayList<>(Arrays.asList("&0", "&4", "&8", "&c", "&1", "&5", "&9", "&d",
            "&2", "&6", "&a", "&e", "&3", "&7", "&b", "&f"));

    private void textartHelp(CommandSender target) {
        target.sendMessage("");
        target.sendMessage("§a<-><-><-><-><-><-> §6[§5TextArt§6]§a <-><-><-><-><-><->");
        target.sendMessage("");
        target.sendMessage("§bAuthor§f: ExampleAuthor");
        // The version is read from the plugin description rather than written into the text.
        target.sendMessage("§bVersion§f: " + plugin.getDescription().getVersion());
        target.sendMessage("");
        target.sendMessage("§6/textart §a<background color> <foreground color> <message>");
        target.sendMessage("§6/textart help§f: Displays this page.");
        target.sendMessage("§6/textart colors§f: Lists valid color codes.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("textart")) {
            // No arguments shows the same help as the "help" keyword.
            if(args.length < 1) {
                if(sender.hasPermission("textart.help")) textartHelp(sender);
                else sender.sendMessage("§cYou do not have permission to use this command.");
                return true;
            }
            // Keywords are tested before the argument count, so "/textart help extra words" still
            // shows help.
            if(args[0].equalsIgnoreCase("help")) {
                if(sender.hasPermission("textart.help")) textartHelp(sender);
                else sender.sendMessage("§cYou do not have permission to use this command.");
                return true;
            }
            if(args[0].equalsIgnoreCase("colors")) {
                if(sender.hasPermission("textart.colors")) {
                    sender.sendMessage("§6§nColors:");
                    sender.sendMessage("");
                    sender.sendMessage("§0&0 §1&1 §2&2 §3&3");
                    sender.sendMessage("§4&4 §5&5 §6&6 §7&7");
                    sender.sendMessage("§8&8 §9&9 §a&a §b&b");
                    sender.sendMessage("§c&c §d&d §e&e §f&f");
                }
                else sender.sendMessage("§cYou do not have permission to use this command.");
                return true;
            }
            // One or two arguments that are not keywords fall through to the usage message at the
            // end.
            if(args.length >= 3) {
                if(sender.hasPermission("textart.use")) {
                    String backgroundColor = args[0];
                    String foregroundColor = args[1];
                    if(!colors.contains(backgroundColor)) {
                        sender.sendMessage("§6[§5TextArt§6] §4Error: Invalid color code: "  + backgroundColor);
                        sender.sendMessage("§6[§5TextArt§6] §aFor list of color codes: §6/textart colors");
                        return true;
                    }
                    // Turns "&a" into "§a", the section-sign prefix the client reads as a color.
                    backgroundColor = backgroundColor.replaceAll("&", "§");
                    if(!colors.contains(foregroundColor)) {
                        sender.sendMessage("§6[§5TextArt§6] §4Error: §cInvalid color code: '" + foregroundColor + "'");
                        sender.sendMessage("§6[§5TextArt§6] For list of color codes: §6/textart colors");
                        return true;
                    }
                    foregroundColor = foregroundColor.replaceAll("&", "§");
                    StringBuilder message = new StringBuilder();
                    // Joins the remaining arguments with single spaces. For args "&0", "&a", "hi",
                    // "there" the message is "hi there".
                    for(int num = 2; num < args.length; num ++) {
                        if(num + 1 == args.length) {
                            message.append(args[num]);
                        } else {
                            message.append(args[num] + " ");
                        }
                    }

                    StringBuilder textArtMessage = new StringBuilder();
                    // Same row-by-row build as the API. Any failure sends its reason and returns
                    // before anything is broadcast.
                    for(int i = 0; i < 7; i++) {
                        textArtMessage.append("x");
                        for(String character : message.toString().toLowerCase().split(""))
                            if(plugin.getCharDefinitions().get(character) == null) {
                                sender.sendMessage("§6[§5TextArt§6] §4Error: §cUnsupported character: '" + character + "'");
                                return true;
                            } else {
                                textArtMessage.append(plugin.getCharDefinitions().get(character)
                                        .split("-")[i]);
                            }
                        textArtMessage.append("\n");
                        for(String line : textArtMessage.toString().split("\n")) {
                            // "hello world" has ten six-column letters plus a four-column space,
                            // giving 1+60+4=65, which is over 63, so it is rejected.
                            if(line.length() > 63) {
                                sender.sendMessage("§6[§5TextArt§6] §4Error: §cYour message is too long.");
                                return true;
                            }
                        }
                    }
                    // Replaces each cell letter with its color code and a half-block character,
                    // then sends all seven lines as one broadcast.
                    Bukkit.broadcastMessage(textArtMessage.toString().replace("x", backgroundColor + "▌")
                            .replace("y", foregroundColor + "▌"));
                }
                else sender.sendMessage("§cYou do not have permission to use this command.");
                return true;
            }
            // Reached only with one or two arguments that match no keyword.
            if(sender.hasPermission("textart.use")) sender.sendMessage("§6[§5TextArt§6] §cCorrect usage: §6/textart §a<background color> <foreground color> <message>");
            else sender.sendMessage("§cYou do not have permission to use this command.");
            return true;
        }
        // Every branch returns true, so Bukkit never prints the usage text from the plugin
        // description.
        return true;
    }
}
