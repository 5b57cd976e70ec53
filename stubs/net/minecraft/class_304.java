// Stand-in for Minecraft's KeyBinding: every binding made is pressed by the client's input routing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation key and category are ignored here, unlike Minecraft, which keeps them for the
 * controls screen.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    static void set(class_3675.class_307 type, int code, boolean down) {
        for (class_304 binding : ALL)
            if (binding.type == type && binding.code == code) {
                if (down) binding.timesPressed++;
                binding.pressed = down;
            }
    }

    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
