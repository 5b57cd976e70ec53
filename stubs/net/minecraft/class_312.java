// Stand-in for Minecraft's Mouse: with no screen open, the wheel moves the hotbar selection.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    class_312(long window) {
        GLFW.glfwSetScrollCallback(window, this::method_1598);
    }

    private void method_1598(long window, double horizontal, double vertical) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null || vertical == 0) return;
        client.field_1724.selectedSlot = Math.floorMod(client.field_1724.selectedSlot - (int) Math.signum(vertical), 9);
    }
}
