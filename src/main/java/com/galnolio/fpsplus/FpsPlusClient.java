package com.galnolio.fpsplus;

import com.galnolio.fpsplus.mixin.ScreenAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_473;

import org.lwjgl.glfw.GLFW;

/**
 * Registers the menu and optimizer keys, the extra screen buttons, the HUD text and the health
 * labels over other players.
 */
public class FpsPlusClient implements ClientModInitializer {
    public static final FpsPlusConfig CONFIG = new FpsPlusConfig();

    private static class_304 menuKey;

    /**
     * True only while original distances are held, so disabling restores only values that enabling
     * captured.
     */
    private static boolean savedOptimizer;
    private static int originalRenderDistance;
    private static int originalSimulationDistance;
    /**
     * Ticks left before the next held click; it is counted down at the end of every tick.
     */
    private static int clickCooldown;

    @Override
    public void onInitializeClient() {
        menuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fpsplus.menu",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, class_304.class_11900.field_62556));
        class_304 optimizer = KeyBindingHelper.registerKeyBinding(new class_304("key.fpsplus.optimizer",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_F8, class_304.class_11900.field_62556));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (menuKey.method_1436()) client.method_1507(new FpsPlusScreen(client));
            while (optimizer.method_1436()) setOptimizer(client, !CONFIG.optimizer);
            // This runs alongside ClickerLogic.tick, which keeps its own timing.
            if (CONFIG.autoClicker && client.field_1755 == null && client.field_1724 != null)
                tickAutoClicker(client);
            // This counts down even while a screen is open, so the cooldown still runs out.
            if (clickCooldown > 0) clickCooldown--;
        });

        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            if (screen instanceof class_433)
                ((ScreenAccessor) screen).fpsplus$addDrawableChild(class_4185.method_46430(class_2561.method_43470("FPS Plus"),
                        button -> client.method_1507(new FpsPlusScreen(client))).method_46434(width - 112, 10, 102, 20).method_46431());
            if (screen instanceof class_473)
                ((ScreenAccessor) screen).fpsplus$addDrawableChild(class_4185.method_46430(class_2561.method_43470("Format: " + CONFIG.bookFormat()),
                                button -> {
                                    // Wraps after the last entry: with ten names, 9 goes to 0.
                                    CONFIG.bookFormatIndex = (CONFIG.bookFormatIndex + 1) % FpsPlusConfig.FORMAT_NAMES.length;
                                    button.method_25355(class_2561.method_43470("Format: " + CONFIG.bookFormat()));
                                })
                        .method_46434(Math.max(4, width / 2 - 190), height / 2 - 70, 96, 20).method_46431());
        });

        HudRenderCallback.EVENT.register((ctx, tick) -> renderHud(ctx, class_310.method_1551()));
        WorldRenderEvents.AFTER_ENTITIES.register(FpsPlusClient::renderPlayerHealth);
    }

    public static void setOptimizer(class_310 client, boolean enabled) {
        // A repeated enable is ignored, so it cannot overwrite the saved originals with already
        // lowered values.
        if (enabled == CONFIG.optimizer) return;
        if (enabled) {
            originalRenderDistance = client.field_1690.method_42503().method_41753();
            originalSimulationDistance = client.field_1690.method_42510().method_41753();
            // Only ever lowers: render distance 12 becomes 8 while 5 stays 5, and simulation
            // distance is capped at 6.
            client.field_1690.method_42503().method_41748(Math.min(originalRenderDistance, 8));
            client.field_1690.method_42510().method_41748(Math.min(originalSimulationDistance, 6));
            savedOptimizer = true;
        } else if (savedOptimizer) {
            client.field_1690.method_42503().method_41748(originalRenderDistance);
            client.field_1690.method_42510().method_41748(originalSimulationDistance);
            savedOptimizer = false;
        }
        CONFIG.optimizer = enabled;
    }

    private static void tickAutoClicker(class_310 client) {
        // The cooldown of 4 is set before the same tick's decrement, so held clicks fire every
        // fourth tick, for example ticks 0, 4 and 8.
        if (clickCooldown > 0) return;
        // Attack takes priority over use when both are held.
        if (client.field_1690.field_1886.method_1434()) {
            attack(client);
            clickCooldown = 4;
        } else if (client.field_1690.field_1904.method_1434() && client.field_1761 != null) {
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            clickCooldown = 4;
        }
    }

    /**
     * Only a class_1309 entity in field_1765 is attacked; anything else is ignored.
     */
    private static void attack(class_310 client) {
        if (client.field_1761 != null && client.field_1765 instanceof class_3966 hit
                && hit.method_17782() instanceof class_1309 e) {
            client.field_1761.method_2918(client.field_1724, e);
        }
    }

    /**
     * A direction above 0 is scroll up. Action 1 attacks, 2 uses and 0 does nothing.
     */
    public static void scrollClick(class_310 client, int direction) {
        if (!CONFIG.autoClicker || client.field_1755 != null || client.field_1724 == null) return;
        int action = CONFIG.scrollActionIndex(direction);
        if (action == 1) attack(client);
        else if (action == 2 && client.field_1761 != null)
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
    }

    private static void renderHud(class_332 ctx, class_310 client) {
        if (client.field_1724 == null || client.field_1690.field_1842 || !CONFIG.hud) return;
        // x and y are fractions 0..1 of the scaled window size, as load clamps them; 0.02 of 427
        // is 8.
        int x = (int) (CONFIG.x * client.method_22683().method_4486());
        int y = (int) (CONFIG.y * client.method_22683().method_4502());
        float scale = CONFIG.scale;
        ctx.method_51448().pushMatrix();
        // Text is drawn in scaled space, so the position is divided by scale to keep its on-screen
        // anchor: x 8 at scale 2 draws at 4.
        ctx.method_51448().scale(scale, scale);
        int sx = (int) (x / scale), sy = (int) (y / scale);
        ctx.method_27535(client.field_1772, class_2561.method_43470(client.method_47599() + " FPS"), sx, sy, 0xFFFFFFFF);
        // -1 means no entry for this player and is shown as "--". A negative latency clamps to 0.
        int ping = -1;
        if (client.method_1562() != null && client.method_1562().method_2871(client.field_1724.method_5667()) != null)
            ping = Math.max(0, client.method_1562().method_2871(client.field_1724.method_5667()).method_2959());
        ctx.method_27535(client.field_1772, class_2561.method_43470(ping >= 0 ? "Ping: " + ping + " ms" : "Ping: --"), sx, sy + 11, 0xFFB8D8FF);
        if (CONFIG.health) ctx.method_27535(client.field_1772,
                class_2561.method_43470("❤ " + Math.ceil(client.field_1724.method_6032()) + "/" + Math.ceil(client.field_1724.method_6063())), sx, sy + 24, 0xFFFF5555);
        if (CONFIG.armor) ctx.method_27535(client.field_1772,
                class_2561.method_43470("⛨ " + client.field_1724.method_6096()), sx, sy + 35, 0xFFBBD9FF);
        // Popped before the hit marker so the marker is not scaled.
        ctx.method_51448().popMatrix();
        if (CONFIG.hitIndicator && client.field_1765 instanceof class_3966 hit
                && hit.method_17782() instanceof class_1309 e && e != client.field_1724
                && client.field_1724.method_5739(e) <= client.field_1724.method_55755())
            ctx.method_27535(client.field_1772, class_2561.method_43470("×"),
                    client.method_22683().method_4486() / 2 + 5, client.method_22683().method_4502() / 2 - 5, 0xFFFF3333);
    }

    private static void renderPlayerHealth(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (!CONFIG.health || client.field_1724 == null || client.field_1687 == null) return;
        class_4184 camera = context.gameRenderer().method_19418();
        class_243 pos = camera.method_71156();
        class_4587 matrices = context.matrices();
        class_4597.class_4598 consumers = client.method_22940().method_23000();
        for (class_1657 player : client.field_1687.method_18456()) {
            // Skips the local player, players for whom method_5756 is true toward the local
            // player, and anyone farther than 32.
            if (player == client.field_1724 || player.method_5756(client.field_1724) || player.method_5739(client.field_1724) > 32)
                continue;
            matrices.method_22903();
            // Offsets are relative to the camera position. The label sits 0.35 above field_1325 of
            // method_5829.
            matrices.method_22904(player.method_23317() - pos.field_1352, player.method_5829().field_1325 + 0.35 - pos.field_1351, player.method_23321() - pos.field_1350);
            matrices.method_22907(camera.method_23767());
            // Negative x and y flip the text axes for world space, and 0.025 shrinks one font unit
            // to 0.025 world units.
            matrices.method_22905(-0.025F, -0.025F, 0.025F);
            class_2561 label = class_2561.method_43470("❤ " + Math.round(player.method_6032()) + "/" + Math.round(player.method_6063()));
            // Shifting by half the width centres the label on the player.
            client.field_1772.method_27522(label, -client.field_1772.method_27525(label) / 2f, 0, 0xFFFF5555,
                    false, matrices.method_23760().method_23761(), consumers, class_327.class_6415.field_33994, 0, 0xF000F0);
            matrices.method_22909();
        }
        // Flushes the shared buffers once after all labels rather than once per player.
        consumers.method_22993();
    }
}
