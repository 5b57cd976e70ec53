package com.galnolio.fpsplus;

import java.lang.reflect.Field;

import org.lwjgl.glfw.GLFW;

/** Readable names for the auto clicker's key codes. */
public final class KeyNames {
    private KeyNames() {}

    /**
     * A GLFW key code reads as its key, "Right Shift" for 344; MOUSE_BASE + button reads as the
     * button counted from 1, "Mouse 4" for 1003.
     */
    public static String name(int code) {
        if (code >= ClickerStore.MOUSE_BASE) return "Mouse " + (code - ClickerStore.MOUSE_BASE + 1);
        try {
            for (Field field : GLFW.class.getFields()) {
                String name = field.getName();
                // GLFW_KEY_LAST repeats the code of the last real key.
                if (name.startsWith("GLFW_KEY_") && !name.equals("GLFW_KEY_LAST") && field.getInt(null) == code) {
                    StringBuilder words = new StringBuilder();
                    for (String word : name.substring(9).split("_"))
                        words.append(words.length() > 0 ? " " : "").append(word.charAt(0)).append(word.substring(1).toLowerCase());
                    return words.toString();
                }
            }
        } catch (IllegalAccessException e) {
            // every GLFW field is public
        }
        return "Key " + code;
    }
}
