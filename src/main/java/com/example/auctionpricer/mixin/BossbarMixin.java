package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
public class BossbarMixin {
    @Inject(method = "method_1796", at = @At("HEAD"), cancellable = true)
    private void killBossbar(class_332 context, CallbackInfo ci) {
        // While noBossbar is set, method_1796 is cancelled at HEAD and none of its drawing runs.
        if (PriceTracker.noBossbar) ci.cancel();
    }
}
