package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OptimizerTest {
    @Test
    void f8LowersDistancesAndRestoresThem() {
        Game.reset();
        xdotool("key", "F8");
        assertEquals(8, CLIENT.field_1690.method_42503().method_41753());
        assertEquals(6, CLIENT.field_1690.method_42510().method_41753());
        xdotool("key", "F8");
        assertEquals(12, CLIENT.field_1690.method_42503().method_41753());
        assertEquals(12, CLIENT.field_1690.method_42510().method_41753());
    }
}
