/*
 * Draws chat banners out of colored block characters and holds the glyph table they are drawn
 * from. On enable it fills the table, binds the textart command to a TextArtCmd and stores a
 * TextArtAPI behind a static accessor. Both objects keep this instance and read the table through
 * getCharDefinitions. The table must be filled before either of them renders anything, and the
 * order of steps in onEnable ensures that.
 */
package us.britetix.textart;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class TextArt extends JavaPlugin {

    //<editor-fold desc="Definitions">
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Char Definitions                                                                               //
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    private Map<String, String> charDefinitions = new HashMap<>();
    /**
     * Fills the table, which is keyed by one-character strings. Each value is seven rows separated
     * by "-", top to bottom. Within a row each character is one column, with "x" a background cell
     * and "y" a foreground cell. All rows of one glyph share a width, but widths differ between
     * glyphs, so narrow marks use less of the 63-character line limit. Letters are keyed only in
     * lowercase because both renderers lowercase the message before lookup.
     */
    private void registerCharDefinitions() {                                                          // Format
                                                                                                                // (xxxxxx-xxxxxx-xxxxxx-xxxxxx-xxxxxx-xxxxxx-xxxxxx)
        charDefinitions.put("\\", "xxxxxx-yxxxxx-xyxxxx-xxyxxx-xxxyxx-xxxxyx-xxxxxx");  // \

        // Letters are six columns wide. In "a", row two "yyyyyx" draws a five-cell bar followed by
        // one background column, which spaces it from the next glyph.
        charDefinitions.put("a", "xxxxxx-yyyyyx-yxxxyx-yyyyyx-yxxxyx-yxxxyx-xxxxxx");  // a
        charDefinitions.put("b", "xxxxxx-yyyyxx-yxxxyx-yyyyxx-yxxxyx-yyyyxx-xxxxxx");  // b
        charDefinitions.put("c", "xxxxxx-yyyyyx-yxxxxx-yxxxxx-yxxxxx-yyyyyx-xxxxxx");  // c
        charDefinitions.put("d", "xxxxxx-yyyyxx-yxxxyx-yxxxyx-yxxxyx-yyyyxx-xxxxxx");  // d
        charDefinitions.put("e", "xxxxxx-yyyyyx-yxxxxx-yyyyxx-yxxxxx-yyyyyx-xxxxxx");  // e
        charDefinitions.put("f", "xxxxxx-yyyyyx-yxxxxx-yyyyxx-yxxxxx-yxxxxx-xxxxxx");  // f
        charDefinitions.put("g", "xxxxxx-yyyyyx-yxxxxx-yxyyyx-yxxxyx-yyyyyx-xxxxxx");  // g
        charDefinitions.put("h", "xxxxxx-yxxxyx-yxxxyx-yyyyyx-yxxxyx-yxxxyx-xxxxxx");  // h
        charDefinitions.put("i", "xxxxxx-yyyyyx-xxyxxx-xxyxxx-xxyxxx-yyyyyx-xxxxxx");  // i
        charDefinitions.put("j", "xxxxxx-yyyyyx-xxxyxx-xxxyxx-yxxyxx-xyyyxx-xxxxxx");  // j
        charDefinitions.put("k", "xxxxxx-yxxxyx-yxxyxx-yyyxxx-yxxyxx-yxxxyx-xxxxxx");  // k
        charDefinitions.put("l", "xxxxxx-yxxxxx-yxxxxx-yxxxxx-yxxxxx-yyyyyx-xxxxxx");  // l
        charDefinitions.put("m", "xxxxxx-yyxyyx-yxyxyx-yxyxyx-yxxxyx-yxxxyx-xxxxxx");  // m
        charDefinitions.put("n", "xxxxxx-yxxxyx-yyxxyx-yxyxyx-yxxyyx-yxxxyx-xxxxxx");  // n
        charDefinitions.put("o", "xxxxxx-yyyyyx-yxxxyx-yxxxyx-yxxxyx-yyyyyx-xxxxxx");  // o
        charDefinitions.put("p", "xxxxxx-yyyyxx-yxxxyx-yyyyxx-yxxxxx-yxxxxx-xxxxxx");  // p
        charDefinitions.put("q", "xxxxxx-xyyyxx-yxxxyx-yxyxyx-yxxyxx-xyyxyx-xxxxxx");  // q
        charDefinitions.put("r", "xxxxxx-yyyyxx-yxxxyx-yyyyxx-yxxxyx-yxxxyx-xxxxxx");  // r
        charDefinitions.put("s", "xxxxxx-xyyyyx-yxxxxx-xyyyxx-xxxxyx-yyyyxx-xxxxxx");  // s
        charDefinitions.put("t", "xxxxxx-yyyyyx-xxyxxx-xxyxxx-xxyxxx-xxyxxx-xxxxxx");  // t
        charDefinitions.put("u", "xxxxxx-yxxxyx-yxxxyx-yxxxyx-yxxxyx-xyyyxx-xxxxxx");  // u
        charDefinitions.put("v", "xxxxxx-yxxxyx-yxxxyx-xyxyxx-xyxyxx-xxyxxx-xxxxxx");  // v
        charDefinitions.put("w", "xxxxxx-yxxxyx-yxyxyx-yxyxyx-yxyxyx-xyxyxx-xxxxxx");  // w
        charDefinitions.put("x", "xxxxxx-yxxxyx-xyxyxx-xxyxxx-xyxyxx-yxxxyx-xxxxxx");  // x
        charDefinitions.put("y", "xxxxxx-yxxxyx-xyxyxx-xxyxxx-xxyxxx-xxyxxx-xxxxxx");  // y
        charDefinitions.put("z", "xxxxxx-yyyyyx-xxxyxx-xxyxxx-xyxxxx-yyyyyx-xxxxxx");  // z

        // Digits are also six columns wide, so they line up with letters.
        charDefinitions.put("0", "xxxxxx-xyyyxx-yxxxyx-yxxxyx-yxxxyx-xyyyxx-xxxxxx");  // 0
        charDefinitions.put("1", "xxxxxx-xyyxxx-xxyxxx-xxyxxx-xxyxxx-yyyyyx-xxxxxx");  // 1
        charDefinitions.put("2", "xxxxxx-yyyyxx-xxxxyx-xyyyxx-yxxxxx-yyyyyx-xxxxxx");  // 2
        charDefinitions.put("3", "xxxxxx-yyyyyx-xxxxyx-yyyyyx-xxxxyx-yyyyyx-xxxxxx");  // 3
        charDefinitions.put("4", "xxxxxx-yxxxyx-yxxxyx-yyyyyx-xxxxyx-xxxxyx-xxxxxx");  // 4
        charDefinitions.put("5", "xxxxxx-yyyyyx-yxxxxx-yyyyxx-xxxxyx-yyyyxx-xxxxxx");  // 5
        charDefinitions.put("6", "xxxxxx-yyyyyx-yxxxxx-yyyyyx-yxxxyx-yyyyyx-xxxxxx");  // 6
        charDefinitions.put("7", "xxxxxx-yyyyyx-xxxxyx-xxxyxx-xxyxxx-xxyxxx-xxxxxx");  // 7
        charDefinitions.put("8", "xxxxxx-xyyyxx-yxxxyx-xyyyxx-yxxxyx-xyyyxx-xxxxxx");  // 8
        charDefinitions.put("9", "xxxxxx-yyyyyx-yxxxyx-yyyyyx-xxxxyx-yyyyyx-xxxxxx");  // 9

        // Symbols from here through "/" are six columns wide.
        charDefinitions.put("@", "xxxxxx-yyyyxx-xxxxyx-yyyxyx-yxyxyx-xyyyxx-xxxxxx");  // @
        charDefinitions.put("#", "xxxxxx-xyxyxx-yyyyyx-xyxyxx-yyyyyx-xyxyxx-xxxxxx");  // #
        charDefinitions.put("$", "xxxxxx-xyyyyx-yxyxxx-xyyyxx-xxyxyx-yyyyxx-xxxxxx");  // $
        charDefinitions.put("%", "xxxxxx-yxxxyx-xxxyxx-xxyxxx-xyxxxx-yxxxyx-xxxxxx");  // %
        charDefinitions.put("-", "xxxxxx-xxxxxx-xxxxxx-yyyyyx-xxxxxx-xxxxxx-xxxxxx");  // -
        charDefinitions.put("_", "xxxxxx-xxxxxx-xxxxxx-xxxxxx-xxxxxx-yyyyyx-xxxxxx");  // _
        charDefinitions.put("=", "xxxxxx-xxxxxx-yyyyyx-xxxxxx-yyyyyx-xxxxxx-xxxxxx");  // =
        charDefinitions.put("+", "xxxxxx-xxxxxx-xxyxxx-yyyyyx-xxyxxx-xxxxxx-xxxxxx");  // +
        charDefinitions.put("/", "xxxxxx-xxxxyx-xxxyxx-xxyxxx-xyxxxx-yxxxxx-xxxxxx");  // /
        // Five columns wide.
        charDefinitions.put("&", "xxxxx-xyxxx-yxyxx-xyxxx-yxyxx-xyxyx-xxxxx");         // &
        // The key is an escaped double quote, and the glyph is four columns wide.
        charDefinitions.put("\"", "xxxx-yxyx-yxyx-xxxx-xxxx-xxxx-xxxx");               // "
        // Entirely background, so each space in a message renders as a four-column gap.
        charDefinitions.put(" ", "xxxx-xxxx-xxxx-xxxx-xxxx-xxxx-xxxx");               // (whitespace)
        charDefinitions.put("^", "xxxx-xyxx-yxyx-xxxx-xxxx-xxxx-xxxx");               // ^
        charDefinitions.put("*", "xxxx-xxxx-yxyx-xyxx-yxyx-xxxx-xxxx");               // *
        charDefinitions.put("[", "xxxx-yyyx-yxxx-yxxx-yxxx-yyyx-xxxx");               // [
        charDefinitions.put("]", "xxxx-yyyx-xxyx-xxyx-xxyx-yyyx-xxxx");               // ]
        charDefinitions.put("{", "xxxx-xyyx-xyxx-yxxx-xyxx-xyyx-xxxx");               // {
        charDefinitions.put("}", "xxxx-yyxx-xyxx-xxyx-xyxx-yyxx-xxxx");               // }
        charDefinitions.put("<", "xxxx-xxyx-xyxx-yxxx-xyxx-xxyx-xxxx");               // <
        charDefinitions.put(">", "xxxx-xyxx-xxyx-xxxy-xxyx-xyxx-xxxx");               // >
        charDefinitions.put("?", "xxxx-yyxx-xxyx-xyxx-xxxx-xyxx-xxxx");               // ?

        // Three columns wide.
        charDefinitions.put("(", "xxx-xyx-yxx-yxx-yxx-xyx-xxx");                           // (
        charDefinitions.put(")", "xxx-yxx-xyx-xyx-xyx-yxx-xxx");                           // )
        charDefinitions.put(",", "xxx-xxx-xxx-xxx-xyx-yxx-xxx");                           // ,

        // Two columns wide: one stroke column and one gap column.
        charDefinitions.put("!", "xx-yx-yx-yx-xx-yx-xx");                                  // !
        charDefinitions.put("|", "xx-yx-yx-yx-yx-yx-xx");                                  // |
        charDefinitions.put(";", "xx-xx-yx-yx-yx-xx-xx");                                  // ;
        charDefinitions.put(":", "xx-xx-yx-xx-yx-xx-xx");                                  // :
        charDefinitions.put("'", "xx-yx-yx-xx-xx-xx-xx");                                  // '
        charDefinitions.put(".", "xx-xx-xx-xx-xx-yx-xx");                                  // .
    }
    //</editor-fold>

    Map<String, String> getCharDefinitions() {
        // Returns the map itself rather than a copy, so both renderers read the same table that
        // registerCharDefinitions filled.
        return this.charDefinitions;
    }

    @Override
    public void onEnable() {
        // Must come first: the renderers treat any character missing from the map as unsupported
        // and reject the message.
        registerCharDefinitions();
        // Looks up the "textart" command declared in the plugin description and routes its
        // executions to a TextArtCmd that shares this instance.
        getCommand("textart").setExecutor(new TextArtCmd(this));
        // Assigns the static field, so getAPI returns null until this line has run.
        textArtAPI = new TextArtAPI(this);
        getLogger().info("Enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("Disabled!");
    }

    /**
     * Static, so code holding no plugin reference can reach the renderer through TextArt.getAPI.
     */
    private static TextArtAPI textArtAPI;
    /**
     * Returns null if called before onEnable.
     */
    public static TextArtAPI getAPI() { return textArtAPI; }
}
