package com.galnolio.fpsplus;

import java.lang.reflect.Method;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Auto clicker engine: toggle-key polling, hold-to-click and scroll clicks.
 * <p>
 * Keys are read straight from GLFW; clicks go through the client's private
 * attack/use methods when they can be reached, with a plain fallback otherwise.
 */
public final class ClickerLogic {
    private static final long TICK_NS = 50_000_000L;
    /**
     * Caps catch-up clicks in one tick; with 50 ms ticks, 5 clicks a tick is at most 100 clicks a
     * second.
     */
    private static final int MAX_CLICKS_PER_TICK = 5;

    private static long lastClickNs = 0L;
    private static long lastSlowClickNs = 0L;
    private static boolean prevToggleDown = false;

    /**
     * These are null when the lookup fails; invoke then returns false and click uses its fallback.
     */
    private static final Method DO_ATTACK = find("method_1536");
    private static final Method DO_USE = find("method_1583");

    private ClickerLogic() {}

    private static Method find(String name) {
        try {
            Method m = class_310.class.getDeclaredMethod(name);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Codes at or above MOUSE_BASE are mouse buttons offset by MOUSE_BASE, so 1001 reads button 1.
     * With no current GLFW context or on any error this returns false.
     */
    public static boolean isDown(int code) {
        if (code == ClickerStore.KEY_NONE) return false;
        try {
            long handle = GLFW.glfwGetCurrentContext();
            if (handle == 0L) return false;
            if (code >= ClickerStore.MOUSE_BASE) {
                return GLFW.glfwGetMouseButton(handle, code - ClickerStore.MOUSE_BASE) == GLFW.GLFW_PRESS;
            }
            return GLFW.glfwGetKey(handle, code) == GLFW.GLFW_PRESS;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Re-syncs the toggle edge detector with the current key state. */
    public static void resetToggleState() {
        // Call this after changing the key, so a key that is already held is not taken as a fresh
        // press.
        prevToggleDown = isDown(ClickerStore.key);
    }

    /**
     * Flips running once per press. Both tick and hud call this, and prevToggleDown stops a second
     * call during the same press from flipping it back.
     */
    private static void pollToggle(class_310 mc) {
        if (!ClickerStore.enabled || ClickerStore.key == ClickerStore.KEY_NONE) {
            prevToggleDown = false;
            return;
        }
        boolean now = isDown(ClickerStore.key);
        // Only a fresh press toggles, and never while a screen is open.
        if (mc.field_1724 != null && mc.field_1755 == null && now && !prevToggleDown) {
            ClickerStore.running = !ClickerStore.running;
        }
        prevToggleDown = now;
    }

    // clicks while toggled on, or while attack/use is held
    public static void tick(class_310 mc) {
        pollToggle(mc);

        // With no player, running is cleared, so the clicker is off after leaving a world.
        if (mc.field_1724 == null) { ClickerStore.running = false; return; }
        if (!ClickerStore.enabled) { ClickerStore.running = false; return; }
        // An open screen pauses clicking without clearing running.
        if (mc.field_1755 != null) return;

        long now = System.nanoTime();
        // For example, delayMs 100 gives 100_000_000 ns. Clamping first keeps a value edited by
        // hand within 10..10000 ms.
        long interval = ClickerStore.clampDelay(ClickerStore.delayMs) * 1_000_000L;
        int side = ClickerStore.side;
        boolean active = ClickerStore.running;
        if (!active) {
            // Holding attack or use clicks even when not toggled on, and uses that side instead of
            // the stored one.
            if (mc.field_1690.field_1886.method_1434()) { active = true; side = 0; }
            else if (mc.field_1690.field_1904.method_1434()) { active = true; side = 1; }
        }
        if (!active) {
            // Back-dating by one interval makes the first tick of a hold click at once.
            lastClickNs = now - interval;
            return;
        }
        int clicks = 0;
        // Catches up missed intervals: a 10 ms delay over a 50 ms tick gives 5 clicks, capped at
        // MAX_CLICKS_PER_TICK.
        while (now - lastClickNs >= interval && clicks < MAX_CLICKS_PER_TICK) {
            // A refused click restarts the schedule from now rather than retrying the backlog.
            if (!click(mc, side)) { lastClickNs = now; break; }
            lastClickNs += interval;
            clicks++;
        }
        // After a stall longer than five intervals, the backlog is dropped instead of being spread
        // over later ticks.
        if (now - lastClickNs > interval * MAX_CLICKS_PER_TICK) lastClickNs = now;
    }

    // shows a tiny ON marker while the clicker runs
    public static void hud(class_332 g, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) return;
        // Polling on every HUD frame lets a press shorter than a tick still toggle.
        pollToggle(mc);
        if (mc.field_1690.field_1842 || !ClickerStore.enabled || !ClickerStore.running) return;
        String text = "§aAuto clicker ON §8| §f" + ClickerStore.delayMs + " ms §8| §f"
                + (ClickerStore.side == 0 ? "Left" : "Right");
        int w = mc.method_22683().method_4486();
        g.method_27534(mc.field_1772, class_2561.method_43470(text), w / 2, 6, 0xFFFFFFFF);
    }

    /** Handles mouse wheel clicks; returns true when scrolling was consumed. */
    public static boolean onScroll(double amount) {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || mc.field_1755 != null) return false;

        // A positive amount maps to scroll up. Action 0 is "None" and leaves the scroll to the
        // game.
        int action = FpsPlusClient.CONFIG.scrollActionIndex(amount > 0 ? 1 : -1);
        if (action == 0) return false;
        click(mc, action == 1 ? 0 : 1);
        return true;
    }

    /**
     * Returns false only when no click was made; tick relies on this to reset its schedule.
     */
    static boolean click(class_310 mc, int side) {
        if (mc.field_1724 == null || mc.field_1761 == null) return false;
        boolean overEntity = mc.field_1765 instanceof class_3966;
        long now = System.nanoTime();
        // Use clicks and attacks that hit no entity are limited to one per tick.
        if (side == 1 || !overEntity) {
            // TICK_NS is one 50 ms tick. The timestamp is shared by both sides.
            if (now - lastSlowClickNs < TICK_NS) return false;
            lastSlowClickNs = now;
        }
        if (side == 0) {
            if (!invoke(DO_ATTACK, mc)) fallbackAttack(mc);
        } else {
            if (!invoke(DO_USE, mc)) mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
        }
        return true;
    }

    private static boolean invoke(Method m, class_310 mc) {
        if (m == null) return false;
        // Any throwable counts as a failed call, so the caller falls back.
        try { m.invoke(mc); return true; } catch (Throwable t) { return false; }
    }

    /**
     * Attacks only when field_1765 is a class_3966 whose entity is a class_1309; otherwise nothing
     * happens.
     */
    private static void fallbackAttack(class_310 mc) {
        if (mc.field_1765 instanceof class_3966 hit) {
            class_1297 e = hit.method_17782();
            if (e instanceof class_1309) mc.field_1761.method_2918(mc.field_1724, e);
        }
    }
}
