// Stand-in for Minecraft's GameOptions.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_304.class_11900.field_62556);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, class_304.class_11900.field_62556);
    public boolean field_1842;
    private final class_7172<Integer> viewDistance = new class_7172<>("render distance", 12);
    private final class_7172<Integer> simulationDistance = new class_7172<>("simulation distance", 12);

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_7172<Integer> method_42510() {
        return simulationDistance;
    }
}
