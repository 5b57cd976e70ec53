package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.line;
import static com.galnolio.fpsplus.Game.run;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import net.minecraft.class_640;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    private final FpsPlusConfig config = FpsPlusClient.CONFIG;
    private final class_1297 steve = CLIENT.field_1687.method_18456().get(1);

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void hudShowsAtItsPositionAndScaleUnlessHiddenOrOff() {
        config.scale = 2;
        run(100);
        // x 0.02 of 427 is 8 and y 0.02 of 240 is 4, kept on screen at any scale.
        assertTrue(line(" FPS").startsWith("8,4 x2.00 "));
        assertNotNull(line("8,26 x2.00 Ping: 42 ms"));
        assertNotNull(line("❤ 20.0/20.0"));
        assertNotNull(line("⛨ 8"));
        config.scale = 1;
        class_640 entry = CLIENT.method_1562().playerList.remove(CLIENT.field_1724.method_5667());
        run(100);
        assertNotNull(line("Ping: --"));
        CLIENT.method_1562().playerList.put(CLIENT.field_1724.method_5667(), entry);
        CLIENT.field_1690.field_1842 = true;
        run(100);
        assertNull(line(" FPS"));
        CLIENT.field_1690.field_1842 = false;
        config.hud = false;
        run(100);
        assertNull(line(" FPS"));
        config.hud = true;
    }

    @Test
    void hitMarkerOnlyWithinReach() {
        config.hitIndicator = true;
        run(100);
        assertNotNull(line("×"));
        steve.z = 5;
        run(100);
        assertNull(line("×"));
        steve.z = 2.5;
        config.hitIndicator = false;
    }

    @Test
    void healthLabelsSkipFarAndInvisiblePlayers() {
        run(100);
        assertNotNull(line("x0.025 ❤ 13/20"));
        steve.invisible = true;
        run(100);
        assertNull(line("❤ 13/20"));
        steve.invisible = false;
        steve.z = 40;
        run(100);
        assertNull(line("❤ 13/20"));
        steve.z = 2.5;
    }
}
