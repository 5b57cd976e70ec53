package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.galnolio.fpsplus.mixin.ScreenAccessor;

import net.minecraft.class_433;
import net.minecraft.class_473;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void entrypointsRunSettingsLoadAndMixinsApply() {
        Game.reset();
        // ClickerClient read the file Game wrote; FpsPlusClient's HUD callback draws.
        assertEquals(2, FpsPlusClient.CONFIG.bookFormatIndex);
        assertEquals(250, ClickerStore.delayMs);
        assertFalse(FpsPlusClient.CONFIG.hitIndicator);
        assertNotNull(Game.line("Ping: 42 ms"));

        CLIENT.method_1507(new class_433(true));
        assertInstanceOf(ScreenAccessor.class, CLIENT.field_1755);
        Game.run(100);
        assertNotNull(Game.line("FPS Plus"));

        CLIENT.method_1507(new class_473());
        Game.xdotool("type", "hi");
        assertNotNull(Game.line("Page: §ahi"));
        Game.reset();
    }
}
