package com.galnolio.fpsplus.mixin;

import com.galnolio.fpsplus.FpsPlusClient;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Scales the hotbar about the bottom centre of the screen. */
@Mixin(class_329.class)
public class InGameHudMixin {
    @Inject(method = "method_1759", at = @At("HEAD"))
    private void fpsplus$scaleHotbar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        float scale = FpsPlusClient.CONFIG.hotbarScale;
        class_1041 window = class_310.method_1551().method_22683();
        float centerX = window.method_4486() / 2f, bottom = window.method_4502();
        context.method_51448().pushMatrix();
        context.method_51448().translate(centerX, bottom).scale(scale).translate(-centerX, -bottom);
    }

    @Inject(method = "method_1759", at = @At("RETURN"))
    private void fpsplus$restoreHotbar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        context.method_51448().popMatrix();
    }
}
