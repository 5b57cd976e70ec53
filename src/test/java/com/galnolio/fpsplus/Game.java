package com.galnolio.fpsplus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

/** The one stand-in client of the test run, driven through real X input with xdotool. */
final class Game {
    static final Path CONFIG_FILE = Path.of("config", "fpsplus.properties");
    static final class_310 CLIENT = start();

    static {
        xdotool("mousemove", "400", "300");
    }

    private Game() {}

    private static class_310 start() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, "bookFormatIndex=2\nautoclicker.delayMs=250\nhitIndicator=false\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new class_310();
    }

    /** Runs the client's loop for this long. */
    static void run(long millis) {
        for (long end = System.nanoTime() + millis * 1_000_000L; System.nanoTime() < end; ) CLIENT.step();
    }

    static void xdotool(String... args) {
        List<String> command = new ArrayList<>(List.of("xdotool"));
        command.addAll(List.of(args));
        try {
            if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) throw new IllegalStateException("xdotool failed");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        run(150);
    }

    /** Presses the button whose label contains this text, where the last frame drew it. */
    static void click(String label) {
        String[] at = line(label).split(" ")[0].split(",");
        xdotool("mousemove", String.valueOf(2 * Integer.parseInt(at[0]) + 4), String.valueOf(2 * Integer.parseInt(at[1]) + 4), "click", "1");
    }

    /** The last frame's line that contains this text, or null. */
    static String line(String text) {
        return CLIENT.lastFrame.stream().filter(l -> l.contains(text)).findFirst().orElse(null);
    }

    /** Closes any screen and lets a frame draw. */
    static void reset() {
        CLIENT.method_1507(null);
        xdotool("mousemove", "400", "300");
    }
}
