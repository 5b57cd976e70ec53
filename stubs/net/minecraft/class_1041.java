// Stand-in for Minecraft's Window: a real GLFW window, 854x480 at GUI scale 2, with a current GL context.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public final class class_1041 {
    final long handle;

    class_1041() {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: no display");
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW cannot open a window");
        GLFW.glfwMakeContextCurrent(handle);
    }

    public int method_4486() {
        // Fixed here; Minecraft's Window derives it from framebuffer size and GUI scale.
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
