package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class HitmarkerMixin {
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void onHit(class_1657 player, class_1297 target, CallbackInfo ci) {
        // Each hit resets the counter to 10 rather than adding to it, so rapid hits keep it at 10.
        if (PriceTracker.enableHitmarker) PriceTracker.hitmarkerTicks = 10;
        // A critical hit (falling, not on the ground) on a friend adds to the FriendCrit counter.
        if (PriceTracker.enableFriendCrit && player.field_6017 > 0 && !player.method_24828() && PriceTracker.friends.contains(target.method_5477().getString().toLowerCase())) PriceTracker.friendCritCount++;
    }
}
