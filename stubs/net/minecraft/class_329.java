// Stand-in for Minecraft's InGameHud: hotbar, overlay message and chat, then HudRenderCallback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private class_2561 overlayMessage;
    private int overlayRemaining;
    private int ticks;

    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        int width = client.method_22683().method_4486(), height = client.method_22683().method_4502();
        if (!client.field_1690.field_1842) {
            method_1759(context, tickCounter);
            // The overlay stays fully shown for 60 ticks and then vanishes, without Minecraft's
            // fade-out.
            if (overlayRemaining > 0) context.method_27534(client.field_1772, overlayMessage, width / 2, height - 68, -1);
        }
        chatHud.method_1805(context, ticks, 0, 0, false);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    private void method_1759(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        context.method_27534(client.field_1772, class_2561.method_43470((player.selectedSlot + 1) + ": " + player.hotbar[player.selectedSlot]),
                client.method_22683().method_4486() / 2, client.method_22683().method_4502() - 16, -1);
    }

    public class_338 method_1743() {
        return chatHud;
    }

    /**
     * The tinted flag is ignored here, whereas Minecraft cycles the overlay's colour.
     */
    public void method_1758(class_2561 message, boolean tinted) {
        overlayMessage = message;
        overlayRemaining = 60;
    }

    void tick() {
        ticks++;
        if (overlayRemaining > 0) overlayRemaining--;
    }
}
