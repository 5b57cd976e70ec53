package com.galnolio.fpsplus.mixin;

import com.galnolio.fpsplus.ClickerLogic;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hands the mouse wheel to the scroll clicks. */
@Mixin(class_312.class)
public class MouseMixin {
    /**
     * A scroll that clicked is cancelled, so the hotbar does not also move.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void fpsplus$scrollClick(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (ClickerLogic.onScroll(vertical)) ci.cancel();
    }
}
