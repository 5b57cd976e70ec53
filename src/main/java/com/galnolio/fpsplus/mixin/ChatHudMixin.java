package com.galnolio.fpsplus.mixin;

import com.galnolio.fpsplus.FpsPlusClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_3417;
import net.minecraft.class_7469;
import net.minecraft.class_7591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Applies the chat visibility, chat scale and name ping settings. */
@Mixin(class_338.class)
public class ChatHudMixin {
    @Inject(method = "method_1805", at = @At("HEAD"), cancellable = true)
    private void fpsplus$hideChat(CallbackInfo ci) {
        if (!FpsPlusClient.CONFIG.chat) ci.cancel();
    }

    @Inject(method = "method_1814", at = @At("RETURN"), cancellable = true)
    private void fpsplus$scaleChat(CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(cir.getReturnValue() * FpsPlusClient.CONFIG.chatScale);
    }

    /**
     * Every message passes here. One that names the player, in any case, plays a sound and shows a
     * notice; the player's own line, which starts with "<name>", does not.
     */
    @Inject(method = "method_44811", at = @At("HEAD"))
    private void fpsplus$namePing(class_2561 message, class_7469 signature, class_7591 indicator, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (!FpsPlusClient.CONFIG.pingAlerts || client.field_1724 == null) return;
        String name = client.field_1724.method_5477().getString();
        String text = message.getString();
        if (text.startsWith("<" + name + ">") || !text.toLowerCase().contains(name.toLowerCase())) return;
        client.field_1724.method_5783(class_3417.field_14627, 1.0F, 1.0F);
        client.field_1705.method_1758(class_2561.method_43470("§eYou were mentioned in chat"), false);
    }
}
