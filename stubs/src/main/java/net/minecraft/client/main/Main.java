// Stand-in for the game's client start: finds and loads the mod as the game does, then drives it from the
// player's actions on standard input, one a line: "tick N", "frame", "config", "click LABEL".
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Unlike the game's Main, no window or game loop runs: the mod is driven only through act(), from
 * standard input or tests.
 */
public final class Main {
    private final IEventBus modBus = BusBuilder.builder().build();
    private final Minecraft minecraft = Minecraft.getInstance();
    public final ModContainer container = new ModContainer();
    private RegisterGuiLayersEvent gui;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        game.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) game.act(line.trim());
    }

    /** Finds the mod through META-INF/neoforge.mods.toml, constructs it, reads its configs and collects its GUI layers. */
    public void load() throws Exception {
        URI modsToml = Main.class.getResource("/META-INF/neoforge.mods.toml").toURI();
        Path root = "jar".equals(modsToml.getScheme())
                ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/")
                : Path.of(modsToml).getParent().getParent();
        // Only the first mods entry is loaded, unlike NeoForge, which loads each one.
        List<Config> mods = new TomlParser().parse(Files.readString(root.resolve("META-INF/neoforge.mods.toml"))).get("mods");
        String modId = mods.get(0).get("modId");

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) subscribers.add(type);
            }
        }
        // Only a public (IEventBus, ModContainer) constructor is looked for, where NeoForge also
        // accepts other parameter sets.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        subscribers.forEach(modBus::register);
        for (var config : container.getConfigs().entrySet()) {
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            config.getValue().acceptConfig(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null);
            // Loading is posted with no config attached, unlike NeoForge's event, which carries
            // the ModConfig.
            modBus.post(new ModConfigEvent.Loading());
        }
        gui = modBus.post(new RegisterGuiLayersEvent());
    }

    /** Carries out one player action; an unknown one is said in a line. */
    public void act(String action) {
        String[] words = action.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tick" -> {
                // Only the Post phase fires; the game also fires Pre each tick.
                for (int i = argument.isEmpty() ? 1 : Integer.parseInt(argument); i > 0; i--) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "frame" -> {
                System.out.println("--- frame");
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                gui.layers.values().forEach(layer -> layer.render(graphics, DeltaTracker.ZERO));
                if (minecraft.screen != null) minecraft.screen.extractRenderState(graphics, 0, 0, 0f);
            }
            case "config" -> minecraft.setScreenAndShow(container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, minecraft.screen));
            case "click" -> {
                var button = minecraft.screen == null ? null : minecraft.screen.buttons().stream()
                        .filter(b -> b.getMessage().getString().equals(argument)).findFirst().orElse(null);
                if (button != null) button.onPress();
                else System.out.println("no button: " + argument);
            }
            default -> System.out.println("unknown action: " + action);
        }
    }
}
