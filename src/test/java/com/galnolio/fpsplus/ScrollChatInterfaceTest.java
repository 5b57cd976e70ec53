package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.line;
import static com.galnolio.fpsplus.Game.run;
import static com.galnolio.fpsplus.Game.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScrollChatInterfaceTest {
    private final FpsPlusConfig config = FpsPlusClient.CONFIG;

    private static long count(String event) {
        return class_310.events.stream().filter(event::equals).count();
    }

    private static void chat(String message) {
        CLIENT.incomingChat.add(message);
        run(150);
    }

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void scrollSetToLeftClickAttacksInsteadOfScrolling() {
        config.scrollUpAction = 1;
        long attacks = count("attack Steve");
        xdotool("click", "4");
        assertEquals(attacks + 1, count("attack Steve"));
        assertEquals(0, CLIENT.field_1724.selectedSlot);
        config.scrollUpAction = 0;
        xdotool("click", "4");
        assertEquals(8, CLIENT.field_1724.selectedSlot);
        xdotool("key", "1");
    }

    @Test
    void chatHidesAndScales() {
        chat("<Steve> scaled line");
        config.chatScale = 1.5f;
        run(100);
        assertTrue(line("scaled line").contains(" x1.50 "));
        config.chatScale = 1;
        config.chat = false;
        run(100);
        assertNull(line("scaled line"));
        config.chat = true;
    }

    @Test
    void messageNamingThePlayerPingsButOwnLinesAndPingsOffDoNot() {
        String sound = "sound entity.experience_orb.pickup";
        long pings = count(sound);
        chat("<Steve> hey PLAYER, look");
        assertEquals(pings + 1, count(sound));
        assertNotNull(line("You were mentioned in chat"));
        chat("<Player> hi Player");
        assertEquals(pings + 1, count(sound));
        config.pingAlerts = false;
        chat("<Steve> Player?");
        assertEquals(pings + 1, count(sound));
        config.pingAlerts = true;
    }

    @Test
    void hotbarAndHeldItemDrawAtTheirScales() {
        config.hotbarScale = 1.5f;
        config.itemScale = 2;
        run(100);
        assertTrue(line("1: Diamond Sword").contains(" x1.50 "));
        assertTrue(line("world 0.56,-0.52,-0.72 x2.000 Diamond Sword") != null);
        config.hotbarScale = 1;
        config.itemScale = 1;
    }
}
