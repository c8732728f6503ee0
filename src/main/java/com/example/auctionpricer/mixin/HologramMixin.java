package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public class HologramMixin {
    @Inject(method = "method_3921(Lnet/minecraft/class_1297;D)Z", at = @At("HEAD"), cancellable = true)
    private void killHolograms(class_1297 entity, double distance, CallbackInfoReturnable<Boolean> cir) {
        // Only class_1531 entities are affected. Returning false at HEAD skips the original check,
        // and all other entities go through it unchanged.
        if (PriceTracker.noHolograms && entity instanceof class_1531) {
            cir.setReturnValue(false);
        }
    }
}
