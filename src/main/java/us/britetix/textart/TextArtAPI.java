/*
 * Renders a string as seven chat lines of colored half-block cells using TextArt's glyph table,
 * and returns null instead of text when it cannot.
 */
package us.britetix.textart;

import org.bukkit.ChatColor;

public class TextArtAPI {
    private TextArt plugin;
    TextArtAPI(TextArt plugin) { this.plugin = plugin; }

    /**
     * Line i is one leading background cell plus row i of each glyph. Returns null for a character
     * with no glyph, or once a line exceeds 63 characters (eleven letters give 1+66=67).
     */
    public String stringToTextArt(String string, ChatColor backgroundColor, ChatColor foregroundColor) {
        StringBuilder textArtMessage = new StringBuilder();
        for(int i = 0; i < 7; i++) {
            textArtMessage.append("x");
            for(String character : string.toLowerCase().split("")) {
                String characterDefinition = plugin.getCharDefinitions().get(character);
                if(characterDefinition == null) return null;
                textArtMessage.append(characterDefinition.split("-")[i]);
            }
            textArtMessage.append("\n");
            for(String line : textArtMessage.toString().split("\n")) {
                if(line.length() > 63) return null;
            }
        }
        return textArtMessage.toString().replace("x", backgroundColor + "▌")
                .replace("y", foregroundColor + "▌");
    }

}
