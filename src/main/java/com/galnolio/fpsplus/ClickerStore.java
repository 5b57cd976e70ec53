package com.galnolio.fpsplus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads and saves the mod's settings and holds the auto clicker's state.
 */
public final class ClickerStore {
    /**
     * -1 means no toggle key; isDown always returns false for it.
     */
    public static final int KEY_NONE = -1;
    /**
     * Codes of 1000 and above are mouse buttons: MOUSE_BASE plus the button number.
     */
    public static final int MOUSE_BASE = 1000;
    public static final int MIN_DELAY_MS = 10;
    public static final int MAX_DELAY_MS = 10_000;

    /**
     * Master switch; while it is false, tick keeps clearing running.
     */
    public static boolean enabled = false;

    /** Toggle key code; mouse buttons are stored as MOUSE_BASE + button. */
    public static int key = KEY_NONE;

    /** Delay between clicks in milliseconds. */
    public static int delayMs = 100;

    /**
     * 0 = left click, 1 = right click.
     */
    public static int side = 0;
    /**
     * Current toggle state. It is never saved, so it starts false each launch.
     */
    public static boolean running = false;

    private ClickerStore() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("fpsplus.properties");
    }

    /**
     * For example, 5 becomes 10 and 20000 becomes 10000.
     */
    public static int clampDelay(int ms) {
        return Math.max(MIN_DELAY_MS, Math.min(MAX_DELAY_MS, ms));
    }

    /**
     * A missing or unreadable file keeps every current value. A missing or malformed key keeps
     * only its own value, and numbers are clamped into range.
     */
    public static void load() {
        Path path = file();
        if (!Files.isRegularFile(path)) return;
        Properties properties = new Properties();
        try (InputStream stream = Files.newInputStream(path)) {
            properties.load(stream);
        } catch (IOException | RuntimeException e) {
            return;
        }
        // CONFIG.optimizer and CONFIG.autoClicker are neither loaded nor saved, so they start
        // false each launch.
        FpsPlusConfig config = FpsPlusClient.CONFIG;
        config.hud = bool(properties, "hud", config.hud);
        config.health = bool(properties, "health", config.health);
        config.armor = bool(properties, "armor", config.armor);
        config.hitIndicator = bool(properties, "hitIndicator", config.hitIndicator);
        config.chat = bool(properties, "chat", config.chat);
        config.pingAlerts = bool(properties, "pingAlerts", config.pingAlerts);
        config.x = flt(properties, "x", config.x, 0.0f, 1.0f);
        config.y = flt(properties, "y", config.y, 0.0f, 1.0f);
        config.scale = flt(properties, "scale", config.scale, 0.5f, 3.0f);
        config.chatScale = flt(properties, "chatScale", config.chatScale, 0.5f, 3.0f);
        config.hotbarScale = flt(properties, "hotbarScale", config.hotbarScale, 0.5f, 3.0f);
        config.itemScale = flt(properties, "itemScale", config.itemScale, 0.5f, 3.0f);
        config.bookFormatIndex = num(properties, "bookFormatIndex", config.bookFormatIndex, 0,
                FpsPlusConfig.FORMAT_NAMES.length - 1);
        config.scrollUpAction = num(properties, "scrollUpAction", config.scrollUpAction, 0,
                FpsPlusConfig.CLICK_ACTIONS.length - 1);
        config.scrollDownAction = num(properties, "scrollDownAction", config.scrollDownAction, 0,
                FpsPlusConfig.CLICK_ACTIONS.length - 1);
        enabled = bool(properties, "autoclicker.enabled", enabled);
        // Out-of-range codes are clamped to -1..1016 rather than rejected.
        key = num(properties, "autoclicker.key", key, KEY_NONE, 1016);
        delayMs = clampDelay(num(properties, "autoclicker.delayMs", delayMs, MIN_DELAY_MS, MAX_DELAY_MS));
        side = num(properties, "autoclicker.side", side, 0, 1);
    }

    /**
     * Rewrites the whole file from current values; if writing fails, nothing is reported.
     */
    public static void save() {
        FpsPlusConfig config = FpsPlusClient.CONFIG;
        Properties properties = new Properties();
        properties.setProperty("hud", String.valueOf(config.hud));
        properties.setProperty("health", String.valueOf(config.health));
        properties.setProperty("armor", String.valueOf(config.armor));
        properties.setProperty("hitIndicator", String.valueOf(config.hitIndicator));
        properties.setProperty("chat", String.valueOf(config.chat));
        properties.setProperty("pingAlerts", String.valueOf(config.pingAlerts));
        properties.setProperty("x", String.valueOf(config.x));
        properties.setProperty("y", String.valueOf(config.y));
        properties.setProperty("scale", String.valueOf(config.scale));
        properties.setProperty("chatScale", String.valueOf(config.chatScale));
        properties.setProperty("hotbarScale", String.valueOf(config.hotbarScale));
        properties.setProperty("itemScale", String.valueOf(config.itemScale));
        properties.setProperty("bookFormatIndex", String.valueOf(config.bookFormatIndex));
        properties.setProperty("scrollUpAction", String.valueOf(config.scrollUpAction));
        properties.setProperty("scrollDownAction", String.valueOf(config.scrollDownAction));
        properties.setProperty("autoclicker.enabled", String.valueOf(enabled));
        properties.setProperty("autoclicker.key", String.valueOf(key));
        properties.setProperty("autoclicker.delayMs", String.valueOf(delayMs));
        properties.setProperty("autoclicker.side", String.valueOf(side));
        try {
            Path path = file();
            Files.createDirectories(path.getParent());
            try (OutputStream stream = Files.newOutputStream(path)) {
                properties.store(stream, "FPS Plus settings");
            }
        } catch (IOException | RuntimeException e) {
            // settings are kept in memory if they can't be written
        }
    }

    /**
     * Any value other than "true" in any case reads as false, not as the default.
     */
    private static boolean bool(Properties p, String k, boolean def) {
        String value = p.getProperty(k);
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }

    /**
     * A missing key parses "" and throws, which gives def. Out-of-range numbers are clamped, so
     * autoclicker.side=5 reads as 1.
     */
    private static int num(Properties p, String k, int def, int min, int max) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(p.getProperty(k, "").trim())));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Infinity clamps to a bound. NaN returns def because Math.max and Math.min would pass NaN
     * through.
     */
    private static float flt(Properties p, String k, float def, float min, float max) {
        try {
            float value = Float.parseFloat(p.getProperty(k, "").trim());
            if (Float.isNaN(value)) return def;
            return Math.max(min, Math.min(max, value));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
