package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.click;
import static com.galnolio.fpsplus.Game.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
    private final FpsPlusConfig config = FpsPlusClient.CONFIG;

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void rightShiftAndPauseMenuButtonOpenTheMenu() {
        xdotool("key", "Shift_R");
        assertInstanceOf(FpsPlusScreen.class, CLIENT.field_1755);
        xdotool("key", "Escape");
        assertNull(CLIENT.field_1755);
        xdotool("key", "Escape");
        click("FPS Plus");
        assertInstanceOf(FpsPlusScreen.class, CLIENT.field_1755);
    }

    @Test
    void togglesAndCyclesChangeSettingsAndSaveAndCloseWritesThem() throws IOException {
        xdotool("key", "Shift_R");
        click("FPS / ping HUD: §aON");
        click("HUD scale: §b1.0x");
        click("Chat");
        click("Book format: §bGreen");
        click("Save & Close");
        assertNull(CLIENT.field_1755);
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(Game.CONFIG_FILE)) {
            saved.load(in);
        }
        assertEquals("false", saved.getProperty("hud"));
        assertEquals("1.25", saved.getProperty("scale"));
        assertEquals("3", saved.getProperty("bookFormatIndex"));
        config.hud = true;
        config.scale = 1;
        config.bookFormatIndex = 2;
    }

    @Test
    void malformedOrOutOfRangeValuesLoadAsDefaultsOrClamped() throws IOException {
        Files.writeString(Game.CONFIG_FILE, "hud=yes\nscale=abc\nx=NaN\ny=7\nautoclicker.side=5\nautoclicker.delayMs=3\nautoclicker.key=5000\n");
        ClickerStore.load();
        assertFalse(config.hud);
        assertEquals(1.0f, config.scale);
        assertEquals(0.02f, config.x);
        assertEquals(1.0f, config.y);
        assertEquals(1, ClickerStore.side);
        assertEquals(10, ClickerStore.delayMs);
        assertEquals(1016, ClickerStore.key);
        config.hud = true;
        config.y = 0.02f;
        ClickerStore.side = 0;
        ClickerStore.delayMs = 250;
        ClickerStore.key = ClickerStore.KEY_NONE;
    }
}
