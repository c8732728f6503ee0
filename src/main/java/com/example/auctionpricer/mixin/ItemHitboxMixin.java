package com.example.auctionpricer.mixin;

import com.example.auctionpricer.EspRenderLayers;
import com.example.auctionpricer.PriceTracker;

import java.awt.Color;

import net.minecraft.class_10039;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Uses the same box drawing as the entity version, but at a fixed size and with only the default
 * or RGB color. Items have no friend or enemy lists.
 */
@Mixin(class_916.class)
public abstract class ItemHitboxMixin {

    /**
     * Draws a fixed-size box around each rendered item after the vanilla render.
     */
    @Inject(
            method = "method_3996(Lnet/minecraft/class_10039;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V",
            at = @At("TAIL")
    )
    private void onRenderHitbox(class_10039 state, class_4587 matrixStack, class_11659 orderedRenderCommandQueue, class_12075 cameraRenderState, CallbackInfo ci) {

        // Check visual toggles (only render if one of them is enabled)
        if (!PriceTracker.enableHitboxFill && !PriceTracker.enableHitboxLines) return;

        // Only render item boxes when hitboxFillAll is enabled
        if (!PriceTracker.hitboxFillAll) return;

        // Pick the color
        int colorInt = PriceTracker.defaultHitboxColor;
        // The hue repeats every 2000 ms: 1500 ms into a cycle gives hue 0.75.
        if (PriceTracker.hitboxRGB) {
            long time = System.currentTimeMillis();
            colorInt = Color.HSBtoRGB((time % 2000L) / 2000f, 0.8f, 1f);
        }

        // The alpha byte of the color is dropped; pass opacity comes from the settings instead.
        float r = ((colorInt >> 16) & 0xFF) / 255f;
        float g = ((colorInt >> 8) & 0xFF) / 255f;
        float b = (colorInt & 0xFF) / 255f;

        // Must stay balanced with the pop at the end, whichever passes run.
        matrixStack.method_22903(); // push

        // Fixed 0.25 x 0.25 box
        float hw = 0.125f;
        // hw is half the width, so 0.125 on each side gives 0.25 across, the same as the height.
        float height = 0.25f;
        float ey = 0.0f;

        // Fill box (draw first)
        if (PriceTracker.enableHitboxFill && PriceTracker.hitboxOpacity > 0.01f) {
            // Passes with opacity at 0.01 or below were skipped by the check above.
            float baseAlpha = PriceTracker.hitboxOpacity;
            orderedRenderCommandQueue.method_73529(9999)
                    .method_73483(matrixStack, EspRenderLayers.BOX_FILL_VISIBLE, (entry, buffer) -> {
                        drawGradientBox(entry, buffer, -hw, ey, -hw, hw, ey + height, hw, r, g, b, baseAlpha);
                    });
        }

        // Outer wireframe outlines (draw on top)
        if (PriceTracker.enableHitboxLines && PriceTracker.hitboxLineOpacity > 0.01f) {
            float la = PriceTracker.hitboxLineOpacity;
            // The pulse runs from 0.7 to 1.0, one cycle about every 1571 ms.
            float pulse = (float) (Math.sin(System.currentTimeMillis() * 0.004) * 0.15 + 0.85);
            // Each channel is raised 25% and capped at 1 before the pulse, so bright channels
            // saturate: 0.9 becomes 1.0.
            float lr = Math.min(1f, r * 1.25f) * pulse;
            float lg = Math.min(1f, g * 1.25f) * pulse;
            float lb = Math.min(1f, b * 1.25f) * pulse;

            // Twelve edges, each its own two-vertex segment.
            orderedRenderCommandQueue.method_73529(9999)
                    .method_73483(matrixStack, EspRenderLayers.BOX_LINES, (entry, buffer) -> {
                        // Bottom Face
                        drawLine(entry, buffer, -hw, ey, -hw, hw, ey, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, -hw, hw, ey, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, hw, -hw, ey, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey, hw, -hw, ey, -hw, lr, lg, lb, la);
                        // Top Face
                        drawLine(entry, buffer, -hw, ey + height, -hw, hw, ey + height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey + height, -hw, hw, ey + height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey + height, hw, -hw, ey + height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey + height, hw, -hw, ey + height, -hw, lr, lg, lb, la);
                        // Vertical Pillars
                        drawLine(entry, buffer, -hw, ey, -hw, -hw, ey + height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, -hw, hw, ey + height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, hw, hw, ey + height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey, hw, -hw, ey + height, hw, lr, lg, lb, la);
                    });
        }

        matrixStack.method_22909(); // pop
    }

    /**
     * Two vertices per call, one segment in a single color.
     */
    @Unique
    private static void drawLine(class_4587.class_4665 entry, class_4588 buffer, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        buffer.method_56824(entry, x1, y1, z1).method_22915(r, g, b, a);
        buffer.method_56824(entry, x2, y2, z2).method_22915(r, g, b, a);
    }

    @Unique
    private static void drawGradientBox(class_4587.class_4665 entry, class_4588 buffer,
                                         float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
                                         float r, float g, float b, float alpha) {
        // Side faces fade from 15% of alpha at the bottom to 55% at the top. Opacity 0.5 gives
        // 0.075 and 0.275.
        float bottom = alpha * 0.15f;
        float top = alpha * 0.55f;
        fillGradientQuad(entry, buffer, minX,minY,minZ, minX,maxY,minZ, maxX,maxY,minZ, maxX,minY,minZ, r,g,b, bottom, top, top, bottom);
        fillGradientQuad(entry, buffer, minX,minY,maxZ, maxX,minY,maxZ, maxX,maxY,maxZ, minX,maxY,maxZ, r,g,b, bottom, bottom, top, top);
        fillGradientQuad(entry, buffer, minX,minY,minZ, minX,minY,maxZ, minX,maxY,maxZ, minX,maxY,minZ, r,g,b, bottom, bottom, top, top);
        fillGradientQuad(entry, buffer, maxX,minY,minZ, maxX,maxY,minZ, maxX,maxY,maxZ, maxX,minY,maxZ, r,g,b, bottom, top, top, bottom);
        fillGradientQuad(entry, buffer, minX,maxY,minZ, minX,maxY,maxZ, maxX,maxY,maxZ, maxX,maxY,minZ, r,g,b, top, top, top, top);
        fillGradientQuad(entry, buffer, minX,minY,minZ, maxX,minY,minZ, maxX,minY,maxZ, minX,minY,maxZ, r,g,b, bottom, bottom, bottom, bottom);
    }

    /**
     * Four vertices in argument order, each with its own alpha.
     */
    @Unique
    private static void fillGradientQuad(class_4587.class_4665 entry, class_4588 buffer,
                                         float x1, float y1, float z1, float x2, float y2, float z2,
                                         float x3, float y3, float z3, float x4, float y4, float z4,
                                         float r, float g, float b, float a1, float a2, float a3, float a4) {
        buffer.method_56824(entry, x1, y1, z1).method_22915(r, g, b, a1);
        buffer.method_56824(entry, x2, y2, z2).method_22915(r, g, b, a2);
        buffer.method_56824(entry, x3, y3, z3).method_22915(r, g, b, a3);
        buffer.method_56824(entry, x4, y4, z4).method_22915(r, g, b, a4);
    }
}
