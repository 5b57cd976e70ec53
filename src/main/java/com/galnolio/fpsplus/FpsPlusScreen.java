/*
 * Draws a centred, tabbed options panel and turns button presses into changes on
 * FpsPlusClient.CONFIG and ClickerStore. rebuild() is the one place widgets are created: it runs
 * on init and again after every press, re-reading current values so labels stay in sync. It also
 * refills the info lines and the delay box position, which the render method draws over the
 * widgets. While a clicker keybind is being captured, each render call compares current key and
 * mouse state with snapshots, so only a fresh press binds.
 */
package com.galnolio.fpsplus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/** Simple modern options screen for the FPS Plus mod. */
public class FpsPlusScreen extends class_437 {
    // Colors (ARGB).
    private static final int C_DIM = 0xB0000000;
    private static final int C_PANEL = 0xF20E1018; // #0E1018
    private static final int C_HEADER = 0xFF171B2B; // #171B2B
    private static final int C_BORDER = 0xFF2C3452; // #2C3452
    private static final int C_ACCENT = 0xFF4CC9F0; // #4CC9F0
    private static final int C_WHITE = 0xFFFFFFFF;
    private static final int C_MUTED = 0xFFA9B1CC; // #A9B1CC
    private static final int C_BOX = 0xFF07080D;

    private static final String[] TABS = { "HUD", "Chat", "Interface", "Clicker", "Optimizer" };

    private static final int PANEL_W = 340;
    private static final int ROW_W = 300;
    private static final int TAB_W = 62;
    private static final int TAB_GAP = 2;
    private static final int TAB_Y = 34;
    private static final int FIRST_ROW_Y = 60;

    private final class_310 client;
    private int tab = 0;
    private int step = 24;

    // Key/mouse listener for "press a key to bind".
    private boolean listening = false;
    /**
     * Sized 349 so every GLFW key code up to GLFW_KEY_LAST (348) has a slot; holds the down state
     * from the previous poll, so a key already held when capture starts is not taken as a press.
     */
    private final boolean[] prevKeys = new boolean[349];
    /**
     * Indexed by mouse button number; only indices 2 to 7 are ever read or written.
     */
    private final boolean[] prevMouse = new boolean[8];

    // Info lines ({tab row, text}) and the delay box position. Re-filled every
    // rebuild so they match the current tab.
    private final List<String> infoText = new ArrayList<>();
    private final List<Integer> infoRow = new ArrayList<>();
    /**
     * -1 means the current tab has no delay row, which makes render skip the readout box; rebuild
     * resets it, so leaving the clicker tab hides the box.
     */
    private int delayBoxY = -1;

    public FpsPlusScreen(class_310 client) {
        super(class_2561.method_43470("FPS Plus"));
        this.client = client;
    }

    @Override
    protected void method_25426() {
        rebuild();
    }

    /**
     * Rows stack from FIRST_ROW_Y, step pixels apart; for example, slot 2 with step 24 gives 60 +
     * 48 = 108.
     */
    private int rowY(int slot) {
        return FIRST_ROW_Y + slot * step;
    }

    private int cx() {
        return field_22789 / 2;
    }

    private void rebuild() {
        // Drops the widgets of the previous build before adding fresh ones, since every press
        // calls rebuild again.
        method_37067();
        infoText.clear();
        infoRow.clear();
        delayBoxY = -1;
        // Screens under 280 pixels tall pack rows 2 pixels tighter; with step 22, slot 7 lands at
        // 60 + 154 = 214 instead of 228.
        step = field_22790 < 280 ? 22 : 24;

        // --- tab bar ---
        int tabsW = TAB_W * TABS.length + TAB_GAP * (TABS.length - 1);
        // Five 62-wide tabs with four 2-pixel gaps span 318 pixels, so the bar starts 159 left of
        // centre; render repeats this maths for the underline, so both must change together.
        int tabsX = cx() - tabsW / 2;
        for (int i = 0; i < TABS.length; i++) {
            final int idx = i;
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470((i == tab ? "§b§l" : "§f") + TABS[i]),
                    b -> {
                        // Switching tabs cancels any pending key capture, then rebuilds so the new
                        // tab's rows and the highlighted label appear.
                        tab = idx;
                        listening = false;
                        rebuild();
                    })
                    .method_46434(tabsX + i * (TAB_W + TAB_GAP), TAB_Y, TAB_W, 20).method_46431());
        }

        FpsPlusConfig c = FpsPlusClient.CONFIG;
        // Each helper call takes row++, so a tab's rows fill consecutive slots in the order they
        // are written.
        int row = 0;
        if (tab == 0) {
            // HUD
            toggle("FPS / ping HUD", c.hud, () -> c.hud = !c.hud, row++);
            toggle("Health indicator", c.health, () -> c.health = !c.health, row++);
            toggle("Armor indicator", c.armor, () -> c.armor = !c.armor, row++);
            toggle("Range hit indicator", c.hitIndicator, () -> c.hitIndicator = !c.hitIndicator, row++);
            // nextScale steps by 0.25 and wraps after 2.0, so the label cycles from 0.75x to 2.0x.
            action("HUD scale: §b" + c.scale + "x", () -> c.scale = nextScale(c.scale), row++);
        } else if (tab == 1) {
            // Chat
            toggle("Chat visible", c.chat, () -> c.chat = !c.chat, row++);
            toggle("Name ping sound + notification", c.pingAlerts, () -> c.pingAlerts = !c.pingAlerts, row++);
            action("Chat scale: §b" + c.chatScale + "x", () -> c.chatScale = nextScale(c.chatScale), row++);
            // The modulo over FORMAT_NAMES wraps the last format back to index 0.
            action("Book format: §b" + c.bookFormat(),
                    () -> c.bookFormatIndex = (c.bookFormatIndex + 1) % FpsPlusConfig.FORMAT_NAMES.length, row++);
            info("Book helper applies the format while typing", row++);
        } else if (tab == 2) {
            // Interface
            action("Hotbar scale: §b" + c.hotbarScale + "x", () -> c.hotbarScale = nextScale(c.hotbarScale), row++);
            action("Held item scale: §b" + c.itemScale + "x", () -> c.itemScale = nextScale(c.itemScale), row++);
        } else if (tab == 3) {
            // Clicker
            toggle("Auto clicker", ClickerStore.enabled, this::toggleClicker, row++);
            if (ClickerStore.enabled) {
                // While capturing, the row shows a prompt instead of the key; KEY_NONE shows the
                // unset warning.
                String keyName = listening
                        ? "§e> press a key or mouse button <"
                        : (ClickerStore.key == ClickerStore.KEY_NONE ? "§cnot set - click to set" : "§b" + KeyNames.name(ClickerStore.key));
                action("Keybind: " + keyName, this::startListening, row++);

                // The delay row takes its own slot but is built from six small buttons instead of
                // a row helper.
                int dy = rowY(row++);
                int bx = cx() - ROW_W / 2;
                int[] steps = { -100, -10, -1, 1, 10, 100 };
                // The offsets leave x 102 to 198 free for the readout box drawn in render; three
                // 30-wide buttons sit on each side, and the last ends at 270 + 30 = 300, the full
                // row width.
                int[] offs = { 0, 34, 68, 202, 236, 270 };
                for (int i = 0; i < steps.length; i++) {
                    final int s = steps[i];
                    this.method_37063(class_4185
                            .method_46430(class_2561.method_43470((s > 0 ? "+" : "") + s),
                                    b -> {
                                        // The new sum goes through ClickerStore.clampDelay before
                                        // the rebuild shows it in the readout.
                                        ClickerStore.delayMs = ClickerStore.clampDelay(ClickerStore.delayMs + s);
                                        rebuild();
                                    })
                            .method_46434(bx + offs[i], dy, 30, 20).method_46431());
                }
                delayBoxY = dy;

                // 1 - side flips 0 and 1; 0 is labelled Left and any other value Right.
                action("Click button: §b" + (ClickerStore.side == 0 ? "Left" : "Right"),
                        () -> ClickerStore.side = 1 - ClickerStore.side, row++);
            }
            action("Scroll up: §b" + c.scrollAction(1), () -> c.cycleScrollAction(1), row++);
            action("Scroll down: §b" + c.scrollAction(-1), () -> c.cycleScrollAction(-1), row++);
            if (ClickerStore.enabled) {
                info("Press your keybind in-game to start / stop clicking", row++);
            } else {
                info("Turn the auto clicker on to set a keybind and delay", row++);
            }
        } else {
            // Optimizer
            toggle("Performance optimizer", c.optimizer, () -> FpsPlusClient.setOptimizer(client, !c.optimizer), row++);
            info("Lowers render and simulation distance while ON", row++);
            info("Original settings restore when OFF", row++);
        }

        // Pinned 26 pixels above the bottom edge on every tab; its press calls method_25419, which
        // saves ClickerStore.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§aSave & Close"), b -> method_25419())
                .method_46434(cx() - 60, field_22790 - 26, 120, 20).method_46431());
    }

    // --- widget helpers ---

    private void addButton(String label, class_4185.class_4241 press,
            int x, int y, int w, int h) {
        this.method_37063(class_4185.method_46430(class_2561.method_43470(label), press)
                .method_46434(x, y, w, h).method_46431());
    }

    /**
     * The value argument only sets the label; the button runs flip and then rebuilds, so the label
     * re-reads the new value.
     */
    private void toggle(String name, boolean value, Runnable flip, int row) {
        addButton(name + ": " + (value ? "§aON" : "§cOFF"),
                b -> {
                    flip.run();
                    rebuild();
                },
                cx() - ROW_W / 2, rowY(row), ROW_W, 20);
    }

    private void action(String label, Runnable onClick, int row) {
        addButton(label, b -> {
            onClick.run();
            rebuild();
        }, cx() - ROW_W / 2, rowY(row), ROW_W, 20);
    }

    /**
     * Info lines are not widgets; they are stored with their slot and drawn as centred muted text
     * in render.
     */
    private void info(String text, int row) {
        infoText.add(text);
        infoRow.add(row);
    }

    /**
     * For example, 1.75 becomes 2.0, and 2.0 or anything above wraps to 0.75.
     */
    private static float nextScale(float scale) {
        return scale >= 2.0f ? 0.75f : scale + 0.25f;
    }

    // --- clicker logic ---

    private void toggleClicker() {
        // Flipping the clicker also stops any running clicks, and turning it off abandons key
        // capture.
        ClickerStore.enabled = !ClickerStore.enabled;
        // FpsPlusClient's held and scroll clicks follow the same switch.
        FpsPlusClient.CONFIG.autoClicker = ClickerStore.enabled;
        ClickerStore.running = false;
        if (!ClickerStore.enabled) {
            listening = false;
        } else if (ClickerStore.key == ClickerStore.KEY_NONE) {
            startListening();
        }
    }

    private void startListening() {
        listening = true;
        // Snapshots what is already held: key codes from 32 up and mouse buttons 2 to 7, the same
        // ranges pollListening checks.
        for (int code = 32; code < prevKeys.length; code++)
            prevKeys[code] = ClickerLogic.isDown(code);
        // Mouse buttons are encoded as MOUSE_BASE + button index.
        for (int b = 2; b < prevMouse.length; b++)
            prevMouse[b] = ClickerLogic.isDown(ClickerStore.MOUSE_BASE + b);
    }

    /**
     * Stores the chosen code, stops any running clicks and ends capture, then rebuilds to show the
     * new key name.
     */
    private void bind(int code) {
        ClickerStore.key = code;
        ClickerStore.running = false;
        listening = false;
        rebuild();
    }

    /** Poll the keyboard + mouse while waiting for a key or mouse button to be pressed down. */
    private void pollListening() {
        if (!listening)
            return;
        // Keys are scanned in ascending order, and the first one that went from up to down since
        // the last poll wins; returning at once leaves later snapshot entries stale until the next
        // poll.
        for (int code = 32; code < prevKeys.length; code++) {
            boolean down = ClickerLogic.isDown(code);
            if (down && !prevKeys[code]) {
                // Escape cancels capture without changing the binding.
                if (code == GLFW.GLFW_KEY_ESCAPE) {
                    listening = false;
                    rebuild();
                } else {
                    bind(code);
                }
                return;
            }
            prevKeys[code] = down;
        }
        // Mouse buttons are checked only when no key press was found; since buttons 0 and 1 are
        // skipped, only buttons 2 to 7 can be bound, stored as MOUSE_BASE plus the button index.
        for (int button = 2; button < prevMouse.length; button++) {
            boolean down = ClickerLogic.isDown(ClickerStore.MOUSE_BASE + button);
            if (down && !prevMouse[button]) {
                bind(ClickerStore.MOUSE_BASE + button);
                return;
            }
            prevMouse[button] = down;
        }
    }

    // --- rendering ---

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Polled once per frame before drawing, so a bind or cancel rebuilds the widgets before
        // they are drawn.
        pollListening();

        int sw = field_22789;
        int sh = field_22790;
        int left = cx() - PANEL_W / 2;
        int right = cx() + PANEL_W / 2;
        int top = 8;
        int bottom = sh - 8;

        // Darkens the whole screen behind the panel.
        ctx.method_25294(0, 0, sw, sh, C_DIM);

        // Panel
        ctx.method_25294(left, top, right, bottom, C_PANEL);
        // The header band covers the top 22 pixels; a 2-pixel accent strip and 1-pixel left, right
        // and bottom borders are drawn over it.
        ctx.method_25294(left, top, right, top + 22, C_HEADER);
        ctx.method_25294(left, top, right, top + 2, C_ACCENT);
        ctx.method_25294(left, top, left + 1, bottom, C_BORDER);
        ctx.method_25294(right - 1, top, right, bottom, C_BORDER);
        ctx.method_25294(left, bottom - 1, right, bottom, C_BORDER);

        // Drawn after the panel fills so widgets sit on them, and before the title, underline, box
        // and info text so those appear over the widgets.
        super.method_25394(ctx, mouseX, mouseY, delta); // tabs, toggles, +/- buttons, Save

        // Title + active tab underline
        ctx.method_27534(field_22793, class_2561.method_43470("§lFPS PLUS"),
                cx(), top + 8, C_ACCENT);
        int tabsW = TAB_W * TABS.length + TAB_GAP * (TABS.length - 1);
        int tabsX = cx() - tabsW / 2;
        int ux = tabsX + tab * (TAB_W + TAB_GAP);
        // The underline sits just under the active tab button, which is 20 tall at TAB_Y, with a
        // 1-pixel border line across the whole bar below it.
        ctx.method_25294(ux, TAB_Y + 21, ux + TAB_W, TAB_Y + 23, C_ACCENT);
        ctx.method_25294(tabsX, TAB_Y + 23, tabsX + tabsW, TAB_Y + 24, C_BORDER);

        // Delay readout box
        if (delayBoxY >= 0) {
            // The 102 offset matches the gap left between the minus and plus buttons; the text is
            // centred at bx + 48 of the 96-wide box.
            int bx = cx() - ROW_W / 2 + 102;
            ctx.method_25294(bx, delayBoxY, bx + 96, delayBoxY + 20, C_ACCENT);
            // The inner fill is inset by 1 pixel, leaving the accent colour as a border.
            ctx.method_25294(bx + 1, delayBoxY + 1, bx + 95, delayBoxY + 19, C_BOX);
            ctx.method_27534(field_22793,
                    class_2561.method_43470("§f" + ClickerStore.delayMs + " §7ms"),
                    bx + 48, delayBoxY + 6, C_WHITE);
        }

        // Info lines for the current tab
        for (int i = 0; i < infoText.size(); i++) {
            // Each line is drawn 6 pixels into the slot it was registered for.
            ctx.method_27534(field_22793, class_2561.method_43470(infoText.get(i)),
                    cx(), rowY(infoRow.get(i)) + 6, C_MUTED);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        // ClickerStore is saved and the clicker toggle state is reset before the parent close
        // handling runs.
        ClickerStore.save();
        ClickerLogic.resetToggleState();
        super.method_25419();
    }
}
