package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.click;
import static com.galnolio.fpsplus.Game.line;
import static com.galnolio.fpsplus.Game.xdotool;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.class_473;

import org.junit.jupiter.api.Test;

class BookTest {
    @Test
    void formatButtonPicksTheCodeThatStartsEachPageOnce() {
        Game.reset();
        xdotool("key", "3", "click", "3");
        assertInstanceOf(class_473.class, CLIENT.field_1755);
        click("Format: Green");
        assertNotNull(line("Format: Aqua"));
        xdotool("type", "ab");
        assertNotNull(line("Page: §bab"));
        // Plain adds no code.
        FpsPlusClient.CONFIG.bookFormatIndex = 0;
        CLIENT.method_1507(new class_473());
        xdotool("type", "c");
        assertNotNull(line("Page: c"));
        FpsPlusClient.CONFIG.bookFormatIndex = 2;
        xdotool("key", "Escape", "key", "1");
    }
}
