package com.galnolio.fpsplus.mixin;

import com.galnolio.fpsplus.FpsPlusClient;

import net.minecraft.class_473;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Prepends the configured book format code to each book page. */
@Mixin(class_473.class)
public class BookEditScreenMixin {

    /**
     * At HEAD with argsOnly, the page argument is replaced before the method body reads it.
     */
    @ModifyVariable(method = "method_71539", at = @At("HEAD"), argsOnly = true)
    private String fpsplus$applyBookFormat(String page) {
        String code = FpsPlusClient.CONFIG.bookFormatCode();
        // An empty code means no format; null or empty pages are returned unchanged so a blank
        // page never becomes just a format code.
        if (code.isEmpty() || page == null || page.isEmpty())
            return page;
        return page.startsWith(code) ? page : code + page; // don't prepend the code twice
    }
}
