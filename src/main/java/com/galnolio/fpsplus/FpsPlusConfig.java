package com.galnolio.fpsplus;

public class FpsPlusConfig {
    public static final String[] FORMAT_NAMES = {"Plain", "Red", "Green", "Aqua", "Purple",
            "Bold", "Italic", "Underline", "Strikethrough", "Corrupted"};
    /**
     * Parallel to FORMAT_NAMES: one index selects from both, so both arrays must keep the same
     * length and order.
     */
    public static final String[] FORMAT_CODES = {"", "§c", "§a", "§b", "§d", "§l", "§o", "§n", "§m", "§k"};
    /**
     * Index 0 must stay "None", because the scroll handlers treat 0 as no action, 1 as left and 2
     * as right.
     */
    public static final String[] CLICK_ACTIONS = {"None", "Left click", "Right click"};

    public boolean hud = true;
    public boolean health = true;
    public boolean armor = true;
    public boolean hitIndicator = true;
    public boolean chat = true;
    public boolean pingAlerts = true;
    public boolean optimizer = false;
    public boolean autoClicker = false;
    public float x = 0.02f;
    public float y = 0.02f;
    public float scale = 1.0f;
    public float chatScale = 1.0f;
    public float hotbarScale = 1.0f;
    public float itemScale = 1.0f;
    public int bookFormatIndex = 0;
    public int scrollUpAction = 0;
    public int scrollDownAction = 0;

    /**
     * bookFormatIndex must be in 0..FORMAT_NAMES.length - 1; load clamps it to that range.
     */
    public String bookFormat() {
        return FORMAT_NAMES[bookFormatIndex];
    }

    public String bookFormatCode() {
        return FORMAT_CODES[bookFormatIndex];
    }

    public String scrollAction(int direction) {
        return CLICK_ACTIONS[direction > 0 ? scrollUpAction : scrollDownAction];
    }

    public int scrollActionIndex(int direction) {
        return direction > 0 ? scrollUpAction : scrollDownAction;
    }

    /**
     * Cycles None, then Left click, then Right click, then back to None.
     */
    public void cycleScrollAction(int direction) {
        if (direction > 0) scrollUpAction = (scrollUpAction + 1) % CLICK_ACTIONS.length;
        else scrollDownAction = (scrollDownAction + 1) % CLICK_ACTIONS.length;
    }
}
