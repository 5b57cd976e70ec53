// Stand-in for Minecraft's MinecraftClient: starts straight into a world with "Player" and "Steve",
// runs 20 ticks and at most 60 frames a second in a real GLFW window, and prints each frame's text
// when it changes, and one line for each attack, item use, sound and distance change.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's client, this one starts straight in a local world with no server, keeps its
 * own tick and frame clock, and draws text lines instead of pixels.
 */
public class class_310 {
    private static class_310 instance;
    /** Every event line printed so far. */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public class_746 field_1724 = new class_746();
    public class_437 field_1755;
    public class_315 field_1690 = new class_315();
    public class_636 field_1761 = new class_636();
    public class_239 field_1765;
    public class_327 field_1772 = new class_327();
    public class_638 field_1687 = new class_638();
    public class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();
    private final class_312 mouse = new class_312(window.handle);
    private final class_634 network = new class_634();
    private final class_4599 buffers = new class_4599();
    private final class_757 gameRenderer = new class_757();
    private final class_759 heldItemRenderer = new class_759();
    private final class_9779 tickCounter = new class_9779() {};
    /** Chat lines from others, added to the chat at the next tick. */
    public final Queue<String> incomingChat = new ConcurrentLinkedQueue<>();
    /** Text of the frame being drawn, and of the last whole frame. */
    List<String> frame = new ArrayList<>();
    public List<String> lastFrame = List.of();
    private int fps, frames;
    private long second, nextTick, nextFrame;

    public class_310() {
        instance = this;
        class_742 steve = new class_742() {};
        steve.name = "Steve";
        steve.z = 2.5;
        steve.health = 13;
        field_1687.players.add(field_1724);
        field_1687.players.add(steve);
        network.playerList.put(field_1724.method_5667(), new class_640(42));
        network.playerList.put(steve.method_5667(), new class_640(87));
        field_1765 = new class_3966(steve);
        GLFW.glfwSetKeyCallback(window.handle, (handle, key, scancode, action, mods) -> onKey(key, action));
        GLFW.glfwSetMouseButtonCallback(window.handle, (handle, button, action, mods) -> onMouseButton(button, action));
        GLFW.glfwSetCharCallback(window.handle, (handle, codepoint) -> {
            if (field_1755 != null) field_1755.charTyped((char) codepoint);
        });
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class))
            mod.onInitializeClient();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public static void log(String line) {
        events.add(line);
        System.out.println(line);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.init(this, window.method_4486(), window.method_4502());
        ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() {
        return window;
    }

    public int method_47599() {
        return fps;
    }

    public class_634 method_1562() {
        return network;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    /**
     * Only an entity hit is attacked, with no attack cooldown, arm swing or block breaking as in
     * Minecraft.
     */
    private boolean method_1536() {
        if (!(field_1765 instanceof class_3966 hit)) return false;
        field_1761.method_2918(field_1724, hit.method_17782());
        return true;
    }

    /**
     * Uses the main hand only, with no use cooldown and no block or entity interaction, unlike
     * Minecraft.
     */
    private void method_1583() {
        field_1761.method_2919(field_1724, class_1268.field_5808);
    }

    private void onKey(int key, int action) {
        if (action == GLFW.GLFW_REPEAT) return;
        boolean down = action == GLFW.GLFW_PRESS;
        if (down && key == GLFW.GLFW_KEY_ESCAPE) {
            if (field_1755 != null) field_1755.method_25419();
            else method_1507(new class_433(true));
        } else if (down && field_1755 == null && key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9) {
            // Number keys pick the slot directly here, not through the hotbar key bindings
            // Minecraft uses.
            field_1724.selectedSlot = key - GLFW.GLFW_KEY_1;
        } else if (!down || field_1755 == null) {
            class_304.set(class_3675.class_307.field_1668, key, down);
        }
    }

    private void onMouseButton(int button, int action) {
        boolean down = action == GLFW.GLFW_PRESS;
        if (down && field_1755 != null) {
            double[] x = new double[1], y = new double[1];
            GLFW.glfwGetCursorPos(window.handle, x, y);
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) field_1755.click(x[0] / 2, y[0] / 2);
        } else {
            class_304.set(class_3675.class_307.field_1672, button, down);
        }
    }

    /** Runs until the window closes. */
    public void run() {
        while (!GLFW.glfwWindowShouldClose(window.handle)) step();
    }

    /** Polls input, runs the ticks that are due and draws a frame when one is due. */
    public void step() {
        GLFW.glfwPollEvents();
        long now = System.nanoTime();
        // Ticks run every 50 ms. A lag of over a second drops the backlog, but a shorter one runs
        // every missed tick at once, where Minecraft runs at most ten per frame.
        if (now - nextTick > 1_000_000_000L) nextTick = now;
        for (; now - nextTick >= 0; nextTick += 50_000_000L) tick();
        if (now - second >= 1_000_000_000L) {
            fps = frames;
            frames = 0;
            second = now;
        }
        if (now - nextFrame >= 0) {
            // Frames are capped at 60 a second, rather than by Minecraft's frame-rate limit
            // option.
            nextFrame = now + 1_000_000_000L / 60;
            render();
        } else {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void tick() {
        for (String line; (line = incomingChat.poll()) != null; )
            field_1705.method_1743().method_1812(class_2561.method_43470(line));
        if (field_1755 == null) {
            while (field_1690.field_1886.method_1436()) method_1536();
            while (field_1690.field_1904.method_1436()) method_1583();
        }
        field_1705.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void render() {
        frame = new ArrayList<>();
        class_4587 matrices = new class_4587();
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            @Override public class_757 gameRenderer() { return gameRenderer; }
            @Override public class_4587 matrices() { return matrices; }
        });
        class_4587 hand = new class_4587();
        hand.method_22904(0.56, -0.52, -0.72);
        heldItemRenderer.method_3233(field_1724, field_1724.hotbar[field_1724.selectedSlot], hand);
        buffers.method_23000().method_22993();
        class_332 context = new class_332();
        field_1705.method_1753(context, tickCounter);
        if (field_1755 != null) {
            double[] x = new double[1], y = new double[1];
            GLFW.glfwGetCursorPos(window.handle, x, y);
            field_1755.method_25394(context, (int) x[0] / 2, (int) y[0] / 2, 0);
        }
        frames++;
        if (!frame.equals(lastFrame)) {
            System.out.println("frame:");
            for (String line : frame) System.out.println("  " + line);
        }
        lastFrame = frame;
    }
}
