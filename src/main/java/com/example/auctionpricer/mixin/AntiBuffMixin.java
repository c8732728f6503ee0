package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class AntiBuffMixin {
    @Inject(method = "method_1765", at = @At("HEAD"), cancellable = true)
    private void hideVanillaPotions(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Cancelling at HEAD skips all of method_1765 for as long as potionHud is set, so nothing
        // after it runs.
        if (PriceTracker.potionHud) {
            ci.cancel();
        }
    }
}
