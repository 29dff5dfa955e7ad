package com.renrito.hekeyboard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

/** Plays the mod on the stand-in client as the README's start command does, and returns what it printed. */
public final class Game {
    public static final Main CLIENT = new Main();

    public interface Step {
        void run() throws Exception;
    }

    /** HEKEYBOARD_KEY_FILE is keys.txt in the test run. */
    public static void keys(String... lines) throws Exception {
        Files.write(Path.of("keys.txt"), List.of(lines));
    }

    /** Writes config/hekeyboard-client.toml (none for null), then loads the mod. */
    public static String start(String config) throws Exception {
        Path file = Path.of("config/hekeyboard-client.toml");
        Files.createDirectories(file.getParent());
        Files.deleteIfExists(file);
        if (config != null) Files.writeString(file, config);
        return capture(CLIENT::load);
    }

    public static String play(String... actions) throws Exception {
        return capture(() -> { for (String action : actions) CLIENT.act(action); });
    }

    public static String capture(Step step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            step.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
