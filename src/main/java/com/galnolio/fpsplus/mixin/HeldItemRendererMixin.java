package com.galnolio.fpsplus.mixin;

import com.galnolio.fpsplus.FpsPlusClient;

import net.minecraft.class_4587;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Scales the first-person held item. */
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    /**
     * At HEAD with argsOnly, the matrices are scaled before the method body draws with them.
     */
    @ModifyVariable(method = "method_3233", at = @At("HEAD"), argsOnly = true)
    private class_4587 fpsplus$scaleHeldItem(class_4587 matrices) {
        float scale = FpsPlusClient.CONFIG.itemScale;
        matrices.method_22905(scale, scale, scale);
        return matrices;
    }
}
