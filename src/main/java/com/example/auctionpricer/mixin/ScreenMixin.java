package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class ScreenMixin {
    /**
     * require = 0 means this hook is skipped without error if no such method exists, and the
     * overlay is then still drawn.
     */
    @Inject(method = "renderTransparentBackground",
            at = @At("HEAD"),
            cancellable = true,
            require = 0)
    private void hideDarkOverlay(class_332 context, CallbackInfo ci) {
        if (PriceTracker.noContainerBackground) {
            ci.cancel();
        }
    }

    /**
     * Second hook for the background darkening; optional, so it is skipped where the method is absent.
     */
    @Inject(method = "method_57735",
            at = @At("HEAD"),
            cancellable = true,
            require = 0)
    private void hideDarkeningOld(class_332 context, CallbackInfo ci) {
        // Uses the same toggle as the container background redirect, so the overlay and the
        // texture disappear together.
        if (PriceTracker.noContainerBackground) {
            ci.cancel();
        }
    }
}
