package com.galnolio.fpsplus;

import static com.galnolio.fpsplus.Game.CLIENT;
import static com.galnolio.fpsplus.Game.click;
import static com.galnolio.fpsplus.Game.line;
import static com.galnolio.fpsplus.Game.run;
import static com.galnolio.fpsplus.Game.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_433;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClickerTest {
    private static long attacks() {
        return class_310.events.stream().filter("attack Steve"::equals).count();
    }

    @AfterEach
    void reset() {
        ClickerStore.enabled = false;
        FpsPlusClient.CONFIG.autoClicker = false;
        ClickerStore.key = ClickerStore.KEY_NONE;
        ClickerStore.delayMs = 250;
        Game.reset();
    }

    @Test
    void menuBindsAKeyOrMouseButtonAndStepsTheDelayAndSide() {
        xdotool("key", "Shift_R");
        click("Clicker");
        click("Auto clicker: §cOFF");
        assertNotNull(line("press a key or mouse button"));
        // Escape cancels: the menu closes with no key bound.
        xdotool("key", "Escape");
        assertEquals(ClickerStore.KEY_NONE, ClickerStore.key);
        xdotool("key", "Shift_R");
        click("Clicker");
        click("Keybind: §cnot set");
        xdotool("mousedown", "8");
        xdotool("mouseup", "8");
        assertNotNull(line("Keybind: §bMouse 4"));
        click("Keybind:");
        xdotool("keydown", "g");
        xdotool("keyup", "g");
        assertNotNull(line("Keybind: §bG"));
        click("-100");
        click("+10");
        assertEquals(160, ClickerStore.delayMs);
        click("Click button: §bLeft");
        assertEquals(1, ClickerStore.side);
        click("Click button: §bRight");
        assertEquals(0, ClickerStore.side);
    }

    @Test
    void keyTogglesClickingAtTheDelayAndAScreenPausesIt() {
        ClickerStore.enabled = true;
        ClickerStore.key = 'G';
        ClickerStore.delayMs = 100;
        xdotool("keydown", "g");
        xdotool("keyup", "g");
        assertTrue(ClickerStore.running);
        assertNotNull(line("Auto clicker ON"));
        long before = attacks();
        run(1000);
        long clicks = attacks() - before;
        assertTrue(clicks >= 7 && clicks <= 13, clicks + " clicks in a second");
        CLIENT.method_1507(new class_433(true));
        before = attacks();
        run(500);
        assertEquals(before, attacks());
        Game.reset();
        xdotool("keydown", "g");
        xdotool("keyup", "g");
        assertNull(line("Auto clicker ON"));
        before = attacks();
        run(500);
        assertEquals(before, attacks());
    }

    @Test
    void holdingAttackClicksWhileEnabledButNotToggled() {
        xdotool("key", "Shift_R");
        click("Clicker");
        click("Auto clicker: §cOFF");
        xdotool("key", "Escape");
        ClickerStore.delayMs = 100;
        long before = attacks();
        xdotool("mousedown", "1");
        run(1000);
        xdotool("mouseup", "1");
        // The press attacks once; the clicker adds about ten more.
        assertTrue(attacks() - before >= 8, attacks() - before + " clicks");
        // At the longest delay the clicker attacks once, and the menu's switch adds one every fourth tick.
        ClickerStore.delayMs = ClickerStore.MAX_DELAY_MS;
        before = attacks();
        xdotool("mousedown", "1");
        run(1000);
        xdotool("mouseup", "1");
        assertTrue(attacks() - before >= 5, attacks() - before + " clicks");
    }
}
