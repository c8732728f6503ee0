package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Skips the texture-based background of container screens (chests, auction house etc.)
 * while noContainerBackground is enabled.
 */
@Mixin(class_465.class)
public abstract class ContainerBgMixin {
    @Shadow protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /**
     * With require = 0 the mod still loads if this call site is not found. In that case the
     * background is always drawn.
     */
    @Redirect(method = "method_25394",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/class_465;method_2389(Lnet/minecraft/class_332;FII)V"),
              require = 0)
    private void hideGreyBackground(class_465 instance, class_332 context, float delta, int mouseX, int mouseY) {
        // Only this one call is skipped; the rest of method_25394 still runs as usual.
        if (!PriceTracker.noContainerBackground) {
            this.method_2389(context, delta, mouseX, mouseY);
        }
    }
}
