package com.galnolio.fpsplus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Registers the auto clicker's tick and HUD hooks. */
public class ClickerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Settings load before the hooks register, so the first tick already sees the saved toggle
        // key and delay.
        ClickerStore.load();
        ClientTickEvents.END_CLIENT_TICK.register(ClickerLogic::tick);
        HudRenderCallback.EVENT.register(ClickerLogic::hud);
    }
}
