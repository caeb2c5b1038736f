// A stand-in server, not a game server: it does only a Bukkit server's part for a plugin. It loads
// plugin jars, hands each line typed on standard input to the plugin command of that name, with
// the console as the sender, and disables the plugins at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {
    private final List<JavaPlugin> plugins = new ArrayList<>();

    /** Reads plugin.yml from the loader, creates the main class it names and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = Class.forName(description.getMain(), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
        plugins.add(plugin);
        return plugin;
    }

    /** Runs one typed line, such as "textart colors" or "/textart help", as the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    public void disable() {
        for (JavaPlugin plugin : plugins) plugin.onDisable();
    }

    /** Arguments: the plugin jars to load. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        CommandSender console = new CommandSender() {
            @Override
            public void sendMessage(String message) { out.println(message); }

            @Override
            public boolean hasPermission(String permission) { return true; }
        };
        Bukkit.getRecipients().add(console);
        StandInServer server = new StandInServer();
        for (String jar : args) {
            URL url = Path.of(jar).toUri().toURL();
            server.load(new URLClassLoader(new URL[] {url}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) server.dispatch(console, line);
        }
        server.disable();
    }
}
