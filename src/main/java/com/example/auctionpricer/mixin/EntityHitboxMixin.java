package com.example.auctionpricer.mixin;

import com.example.auctionpricer.EspRenderLayers;
import com.example.auctionpricer.PriceTracker;

import java.awt.Color;
import java.util.WeakHashMap;

import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws boxes around player entities. Width, height and name are captured when the render state is
 * filled, then read back when the state is rendered.
 */
@Mixin(class_922.class)
public abstract class EntityHitboxMixin {

    /**
     * Holds a player's lowercased name and dimensions, copied during the state update so the
     * render hook does not need the entity.
     */
    @Unique
    private record EspData(String name, float width, float height) {}

    /**
     * Keyed weakly by render state, so an entry goes away once nothing else references its state
     * object. States never filled from a class_742 have no entry.
     */
    @Unique
    private static final WeakHashMap<class_10042, EspData> espDataMap = new WeakHashMap<>();

    /**
     * Runs after method_62355 has filled the state. A later call for the same state object
     * replaces its entry.
     */
    @Inject(method = "method_62355(Lnet/minecraft/class_1309;Lnet/minecraft/class_10042;F)V", at = @At("TAIL"))
    private void onUpdateRenderState(class_1309 livingEntity, class_10042 livingEntityRenderState,
                                     float tickDelta, CallbackInfo ci) {
        if (livingEntity instanceof class_742 player) {
            float w = player.method_18377(player.method_18376()).comp_2185();
            float h = player.method_18377(player.method_18376()).comp_2186();
            // The name is lowercased here so the list checks below ignore case.
            espDataMap.put(livingEntityRenderState, new EspData(player.method_5477().getString().toLowerCase(), w, h));
        }
    }

    @Inject(method = "method_4054(Lnet/minecraft/class_10042;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V", at = @At("TAIL"))
    private void onRenderHitbox(class_10042 livingEntityRenderState, class_4587 matrixStack,
                                class_11659 orderedRenderCommandQueue, class_12075 cameraRenderState, CallbackInfo ci) {

        // With both fill and lines off, nothing is drawn and the map is never read.
        if (!PriceTracker.enableHitboxFill && !PriceTracker.enableHitboxLines) return;

        EspData data = espDataMap.get(livingEntityRenderState);
        // No entry means the state was not filled from a class_742, so no box is drawn.
        if (data == null) return;

        class_310 client = class_310.method_1551();
        // The local player's own box is skipped, matched by name without regard to case.
        if (client.method_1548() != null && data.name().equals(client.method_1548().method_1676().toLowerCase())) return;

        boolean isFriend = false;
        boolean isEnemy = false;

        // Matching is by substring, not equality, so friend "bob" also matches "bobby". A name in
        // both lists sets both flags, and the friend color wins below.
        for (String friend : PriceTracker.friends) {
            if (data.name().contains(friend.toLowerCase())) { isFriend = true; break; }
        }

        for (String enemy : PriceTracker.enemies) {
            if (data.name().contains(enemy.toLowerCase())) { isEnemy = true; break; }
        }

        // Swaps what the two lists mean. A name found in both lists still has both flags set.
        if (PriceTracker.isEnemyFaction) {
            boolean temp = isFriend;
            isFriend = isEnemy;
            isEnemy = temp;
        }

        // Players in neither list are boxed only when hitboxFillAll is set.
        if (!PriceTracker.hitboxFillAll && !isFriend && !isEnemy) return;

        int colorInt = PriceTracker.defaultHitboxColor;
        if (isFriend) colorInt = PriceTracker.friendHitboxColor;
        else if (isEnemy) colorInt = PriceTracker.enemyHitboxColor;

        // RGB mode overrides any list color. The hue repeats every 2000 ms: 500 ms into a cycle
        // gives hue 0.25.
        if (PriceTracker.hitboxRGB) {
            long time = System.currentTimeMillis();
            colorInt = Color.HSBtoRGB((time % 2000L) / 2000f, 0.8f, 1f);
        }

        // The alpha byte of colorInt is ignored. Opacity comes only from hitboxOpacity and
        // hitboxLineOpacity.
        float r = ((colorInt >> 16) & 0xFF) / 255f;
        float g = ((colorInt >> 8) & 0xFF) / 255f;
        float b = (colorInt & 0xFF) / 255f;

        // This push is matched by the pop at the end, whichever passes run in between.
        matrixStack.method_22903();

        // The box is centred on the origin horizontally and spans y 0 to the height. A width of
        // 0.6 gives x and z from -0.3 to 0.3.
        float hw = data.width() / 2.0f;
        float height = data.height();
        float ey = 0.0f;

        // Fill box
        if (PriceTracker.enableHitboxFill && PriceTracker.hitboxOpacity > 0.01f) {
            // Because of the 0.01 threshold above, a near-zero opacity queues no fill at all.
            float baseAlpha = PriceTracker.hitboxOpacity;
            orderedRenderCommandQueue.method_73529(9999)
                    .method_73483(matrixStack, EspRenderLayers.BOX_FILL_VISIBLE, (entry, buffer) -> {
                        drawGradientBox(entry, buffer, -hw, ey, -hw, hw, ey + height, hw, r, g, b, baseAlpha);
                    });
        }

        // Outer wireframe outlines
        if (PriceTracker.enableHitboxLines && PriceTracker.hitboxLineOpacity > 0.01f) {
            float la = PriceTracker.hitboxLineOpacity;
            // Line brightness pulses between 0.7 and 1.0, one cycle about every 1571 ms (2π /
            // 0.004).
            float pulse = (float) (Math.sin(System.currentTimeMillis() * 0.004) * 0.15 + 0.85);
            // Each channel is raised by 25% and capped at 1 before the pulse: 0.8 becomes 1.0,
            // then 0.7 to 1.0 with the pulse.
            float lr = Math.min(1f, r * 1.25f) * pulse;
            float lg = Math.min(1f, g * 1.25f) * pulse;
            float lb = Math.min(1f, b * 1.25f) * pulse;

            // Twelve edges, each drawn as its own two-vertex segment.
            orderedRenderCommandQueue.method_73529(9999)
                    .method_73483(matrixStack, EspRenderLayers.BOX_LINES, (entry, buffer) -> {
                        // Bottom
                        drawLine(entry, buffer, -hw, ey, -hw, hw, ey, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, -hw, hw, ey, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, hw, -hw, ey, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey, hw, -hw, ey, -hw, lr, lg, lb, la);
                        // Top
                        drawLine(entry, buffer, -hw, ey+height, -hw, hw, ey+height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey+height, -hw, hw, ey+height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey+height, hw, -hw, ey+height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey+height, hw, -hw, ey+height, -hw, lr, lg, lb, la);
                        // Vertical pillars
                        drawLine(entry, buffer, -hw, ey, -hw, -hw, ey+height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, -hw, hw, ey+height, -hw, lr, lg, lb, la);
                        drawLine(entry, buffer, hw, ey, hw, hw, ey+height, hw, lr, lg, lb, la);
                        drawLine(entry, buffer, -hw, ey, hw, -hw, ey+height, hw, lr, lg, lb, la);
                    });
        }

        matrixStack.method_22909();
    }

    /**
     * Emits two vertices, one segment, both in the same color.
     */
    @Unique
    private static void drawLine(class_4587.class_4665 entry, class_4588 buffer, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        buffer.method_56824(entry, x1, y1, z1).method_22915(r, g, b, a);
        buffer.method_56824(entry, x2, y2, z2).method_22915(r, g, b, a);
    }

    /**
     * Side faces fade from 15% of alpha at the bottom to 55% at the top. The top face is 55%
     * throughout and the bottom face 15%. With alpha 0.4 that gives 0.06 and 0.22.
     */
    @Unique
    private static void drawGradientBox(class_4587.class_4665 entry, class_4588 buffer, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, float r, float g, float b, float alpha) {
        float bottom = alpha * 0.15f;
        float top = alpha * 0.55f;

        // North Face (Z-min)
        fillGradientQuad(entry, buffer, minX,minY,minZ, minX,maxY,minZ, maxX,maxY,minZ, maxX,minY,minZ, r,g,b, bottom, top, top, bottom);
        // South Face (Z-max)
        fillGradientQuad(entry, buffer, minX,minY,maxZ, maxX,minY,maxZ, maxX,maxY,maxZ, minX,maxY,maxZ, r,g,b, bottom, bottom, top, top);
        // West Face (X-min)
        fillGradientQuad(entry, buffer, minX,minY,minZ, minX,minY,maxZ, minX,maxY,maxZ, minX,maxY,minZ, r,g,b, bottom, bottom, top, top);
        // East Face (X-max)
        fillGradientQuad(entry, buffer, maxX,minY,minZ, maxX,maxY,minZ, maxX,maxY,maxZ, maxX,minY,maxZ, r,g,b, bottom, top, top, bottom);
        // Top Face
        fillGradientQuad(entry, buffer, minX,maxY,minZ, minX,maxY,maxZ, maxX,maxY,maxZ, maxX,maxY,minZ, r,g,b, top, top, top, top);
        // Bottom Face
        fillGradientQuad(entry, buffer, minX,minY,minZ, maxX,minY,minZ, maxX,minY,maxZ, minX,minY,maxZ, r,g,b, bottom, bottom, bottom, bottom);
    }

    /**
     * Emits four vertices in argument order, each with its own alpha.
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
