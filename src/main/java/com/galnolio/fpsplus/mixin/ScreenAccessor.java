package com.galnolio.fpsplus.mixin;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the protected Screen#addDrawableChild so widgets can be added from outside. */
@Mixin(class_437.class)
public interface ScreenAccessor {
    /**
     * The invoker target must match this runtime method name exactly, and the bounded type mirrors
     * its signature.
     */
    @Invoker("method_37063")
    <T extends class_364 & class_4068 & class_6379> T fpsplus$addDrawableChild(T child);
}
