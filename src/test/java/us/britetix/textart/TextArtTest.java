/*
 * Tests TextArt end to end: each test loads the plugin through StandInServer from the plugin.yml
 * on the test class path, joins a player holding all three permissions, and types command lines
 * through dispatch. Sender records every message it gets, and run clears that record first, so an
 * assertion sees only the replies to one command. The recipient list lives in a static field of
 * Bukkit, so quit empties it after every test. Some tests also call the static API and the
 * plugin's glyph table directly.
 */
package us.britetix.textart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** TextArt loaded from its plugin.yml and enabled by the stand-in server, as a server does it. */
class TextArtTest {
    private static final String NO_PERMISSION = "§cYou do not have permission to use this command.";
    /**
     * The three permission nodes the commands check; eachJobNeedsItsPermission withholds them one
     * at a time.
     */
    private static final Set<String> ALL = Set.of("textart.help", "textart.colors", "textart.use");
    // "i i" on black with red letters: a border column, an 'i', a blank space glyph and an 'i'.
    private static final String I_SPACE_I = paint(
            "xxxxxxxxxxxxxxxxx\n" +
            "xyyyyyxxxxxyyyyyx\n" +
            "xxxyxxxxxxxxxyxxx\n" +
            "xxxyxxxxxxxxxyxxx\n" +
            "xxxyxxxxxxxxxyxxx\n" +
            "xyyyyyxxxxxyyyyyx\n" +
            "xxxxxxxxxxxxxxxxx\n");

    /**
     * JUnit creates a fresh test instance for each test by default, so each test loads the plugin
     * into a new server with an empty plugin list.
     */
    private final StandInServer server = new StandInServer();
    private TextArt plugin;
    private Sender player;

    /** A player who holds the given permissions, and receives broadcasts while online. */
    private static class Sender implements CommandSender {
        final Set<String> permissions;
        final List<String> messages = new ArrayList<>();

        Sender(Set<String> permissions) { this.permissions = permissions; }

        @Override
        public void sendMessage(String message) { messages.add(message); }

        @Override
        public boolean hasPermission(String permission) { return permissions.contains(permission); }
    }

    /**
     * Each x becomes a black half-block and each y a red one, and newlines stay as row breaks. For
     * example, "xy\n" becomes "§0▌§c▌\n".
     */
    private static String paint(String pattern) {
        return pattern.replace("x", "§0▌").replace("y", "§c▌");
    }

    @BeforeEach
    void enable() throws Exception {
        // The cast fails if the main class named in plugin.yml is not TextArt.
        plugin = (TextArt) server.load(getClass().getClassLoader());
        player = join(ALL);
    }

    private Sender join(Set<String> permissions) {
        Sender sender = new Sender(permissions);
        // Joining the recipients means the sender receives every broadcast, whatever permissions
        // it holds.
        Bukkit.getRecipients().add(sender);
        return sender;
    }

    @AfterEach
    void quit() {
        // Without this, senders from earlier tests would go on receiving broadcasts and collecting
        // messages.
        Bukkit.getRecipients().clear();
    }

    /**
     * The returned list is the sender's own list, so the next run clears and refills it. That is
     * why helpPageWithPluginVersion copies it before running again.
     */
    private List<String> run(Sender sender, String line) {
        sender.messages.clear();
        server.dispatch(sender, line);
        return sender.messages;
    }

    @Test
    void helpPageWithPluginVersion() {
        List<String> help = List.copyOf(run(player, "textart"));
        assertTrue(help.contains("§bVersion§f: 1.0"), help.toString());
        assertTrue(help.contains("§6/textart help§f: Displays this page."));
        // dispatch strips one leading slash, so "/textart help" must give the same page as a bare
        // "textart".
        assertEquals(help, run(player, "/textart help"));
    }

    @Test
    void colorsListsTheSixteenCodes() {
        assertEquals(List.of("§6§nColors:", "", "§0&0 §1&1 §2&2 §3&3", "§4&4 §5&5 §6&6 §7&7",
                "§8&8 §9&9 §a&a §b&b", "§c&c §d&d §e&e §f&f"), run(player, "textart colors"));
    }

    @Test
    void messageIsBroadcastAsSevenColouredRows() {
        // A sender with no permissions still gets the broadcast. The player gets it exactly once,
        // as its only message.
        Sender other = join(Set.of());
        run(player, "textart &0 &c i i");
        assertEquals(List.of(I_SPACE_I), player.messages);
        assertEquals(List.of(I_SPACE_I), other.messages);
    }

    @Test
    void oneOrTwoArgumentsGiveTheUsage() {
        String usage = "§6[§5TextArt§6] §cCorrect usage: §6/textart §a<background color> <foreground color> <message>";
        assertEquals(List.of(usage), run(player, "textart &0"));
        assertEquals(List.of(usage), run(player, "textart &0 &c"));
    }

    @Test
    void apiRendersTheSameRows() {
        // The command typed lower-case "i i" while this passes "I I", and both must give the same
        // rows.
        assertEquals(I_SPACE_I, TextArt.getAPI().stringToTextArt("I I", ChatColor.BLACK, ChatColor.RED));
    }

    @Test
    void eachJobNeedsItsPermission() {
        // Each pair names the permission to withhold and the line to type. A fresh sender holds
        // every permission except that one.
        for (String[] job : new String[][] {{"textart.help", "textart"}, {"textart.help", "textart help"},
                {"textart.colors", "textart colors"}, {"textart.use", "textart &0 &c hi"}, {"textart.use", "textart &0"}}) {
            Set<String> others = new HashSet<>(ALL);
            others.remove(job[0]);
            assertEquals(List.of(NO_PERMISSION), run(join(others), job[1]), job[1]);
        }
        // Refused commands broadcast nothing, so the player, who typed nothing here, received
        // nothing.
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void invalidColourCodesAreRefused() {
        assertEquals("§6[§5TextArt§6] §4Error: Invalid color code: &z", run(player, "textart &z &c hi").get(0));
        assertEquals("§6[§5TextArt§6] §4Error: §cInvalid color code: '&C'", run(player, "textart &0 &C hi").get(0));
        // run cleared the list before the second command, so a size of two means that command
        // alone sent two messages.
        assertEquals(2, player.messages.size());
    }

    @Test
    void unsupportedCharacterIsRefused() {
        assertEquals(List.of("§6[§5TextArt§6] §4Error: §cUnsupported character: '~'"), run(player, "textart &0 &c h~"));
        assertNull(TextArt.getAPI().stringToTextArt("h~", ChatColor.BLACK, ChatColor.RED));
    }

    @Test
    void tenLettersFitAndElevenAreTooLong() {
        // Ten characters give one broadcast containing half-blocks. Eleven are refused by the
        // command and give null from the API.
        assertEquals(1, run(player, "textart &0 &c aaaaaaaaaa").size());
        assertTrue(player.messages.get(0).contains("▌"));
        assertEquals(List.of("§6[§5TextArt§6] §4Error: §cYour message is too long."), run(player, "textart &0 &c aaaaaaaaaaa"));
        assertNotNull(TextArt.getAPI().stringToTextArt("aaaaaaaaaa", ChatColor.BLACK, ChatColor.RED));
        assertNull(TextArt.getAPI().stringToTextArt("aaaaaaaaaaa", ChatColor.BLACK, ChatColor.RED));
    }

    @Test
    void everyGlyphHasSevenRowsOfOneWidthOfXAndY() {
        // Each glyph is stored as rows joined by '-', seven rows of x and y, matching the seven
        // lines of I_SPACE_I.
        plugin.getCharDefinitions().forEach((character, glyph) -> {
            String[] rows = glyph.split("-");
            assertEquals(7, rows.length, character);
            for (String row : rows) {
                assertEquals(rows[0].length(), row.length(), character);
                assertTrue(row.matches("[xy]+"), character);
            }
        });
    }
}
