/*
 * Shows a draggable settings panel that reads and writes static fields of PriceTracker directly:
 * five sliders, four toggles, three color buttons, and an HSV color picker beside the panel for
 * the selected color. Render and click handling lay out rows from panelY + 45 with the same steps
 * (26, or 32 after the last slider and the last toggle). Hit zones line up with the drawn controls
 * only while those offsets match. Slider and picker values are applied during render while a drag
 * flag is set, and releasing the left button clears every drag flag.
 */
package com.example.auctionpricer;

import java.awt.Color;
import java.util.Locale;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class LogoMenuScreen extends class_437 {
    /**
     * Top-left corner of the panel, moved by dragging the 30 px header.
     */
    private int panelX = 100, panelY = 30;
    private final int panelWidth = 320, panelHeight = 390;
    /**
     * 0 means the picker is closed; 1, 2 and 3 select the friend, enemy and default color.
     */
    private int colorPickerTarget = 0;
    /**
     * Hue, saturation and brightness, each in 0..1, loaded by openPicker and edited by picker
     * drags.
     */
    private float[] currentHSV = {0f, 1f, 1f};

    private boolean draggingPanel = false;
    private int dragOffsetX = 0, dragOffsetY = 0;
    /**
     * -1 means no slider is held; 0..4 match the draw order and the switch in drawModernSlider.
     */
    private int draggedSlider = -1;

    private boolean draggingHSV = false, draggingHue = false;

    public LogoMenuScreen() {
        super(class_2561.method_43470("Player Boxes Settings"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawRoundedRect(context, panelX, panelY, panelWidth, panelHeight, 0xFF2B303A);
        drawRoundedRect(context, panelX, panelY, panelWidth, 30, 0xFF586C8C);
        context.method_51433(this.field_22793, "Player Boxes (Настройки Хитбоксов)", panelX + 15, panelY + 11, 0xFFFFFFFF, false);

        int y = panelY + 45;
        drawModernSlider(context, mouseX, "Ширина бокса", panelX + 15, y, PriceTracker.hitboxWidth, 0.1f, 3.0f, 0, "%.2f"); y += 26;
        drawModernSlider(context, mouseX, "Высота бокса", panelX + 15, y, PriceTracker.hitboxHeight, 0.1f, 3.0f, 1, "%.2f"); y += 26;
        drawModernSlider(context, mouseX, "Толщина линий", panelX + 15, y, PriceTracker.hitboxLineWidth, 0.005f, 0.03f, 2, "%.3f"); y += 26;
        drawModernSlider(context, mouseX, "Прозр. заливки", panelX + 15, y, PriceTracker.hitboxOpacity, 0.1f, 1.0f, 3, "%.2f"); y += 26;
        drawModernSlider(context, mouseX, "Прозр. линий", panelX + 15, y, PriceTracker.hitboxLineOpacity, 0.1f, 1.0f, 4, "%.2f"); y += 32;

        drawModernToggle(context, "Включить заливку", panelX + 15, y, PriceTracker.enableHitboxFill); y += 26;
        drawModernToggle(context, "Включить обводку", panelX + 15, y, PriceTracker.enableHitboxLines); y += 26;
        drawModernToggle(context, "На всех игроках", panelX + 15, y, PriceTracker.hitboxFillAll); y += 26;
        drawModernToggle(context, "Радужный перелив (RGB)", panelX + 15, y, PriceTracker.hitboxRGB); y += 32;

        drawModernColorBtn(context, "Цвет Друзей", panelX + 15, y, PriceTracker.friendHitboxColor, colorPickerTarget == 1); y += 26;
        drawModernColorBtn(context, "Цвет Врагов", panelX + 15, y, PriceTracker.enemyHitboxColor, colorPickerTarget == 2); y += 26;
        drawModernColorBtn(context, "Цвет по умолчанию", panelX + 15, y, PriceTracker.defaultHitboxColor, colorPickerTarget == 3);

        // Drawn after the panel so it paints on top; it also writes the chosen color back each
        // frame.
        if (colorPickerTarget != 0) renderColorPicker(context, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawModernSlider(class_332 context, int mouseX, String label, int x, int y, float value, float min, float max, int id, String format) {
        context.method_51433(this.field_22793, label, x, y, 0xFFDDDDDD, false);
        int sliderWidth = 90;
        int sliderX = panelX + panelWidth - sliderWidth - 15;

        // The value is set here each frame while the slider is held, not in the drag callback. For
        // example, with min 0.1 and max 3.0, the mouse 45 px into the 90 px track gives percent
        // 0.5 and a value of 0.1 + 2.9 × 0.5 = 1.55. The percent is clamped, so a cursor past
        // either end pins the value at min or max.
        if (draggedSlider == id) {
            float percent = Math.max(0, Math.min(1, (float)(mouseX - sliderX) / sliderWidth));
            float val = min + (max - min) * percent;
            switch (id) {
                case 0: PriceTracker.hitboxWidth = val; break;
                case 1: PriceTracker.hitboxHeight = val; break;
                case 2: PriceTracker.hitboxLineWidth = val; break;
                case 3: PriceTracker.hitboxOpacity = val; break;
                case 4: PriceTracker.hitboxLineOpacity = val; break;
            }
            // Replaces the stale argument so this frame's label and bar already show the new
            // value.
            value = val;
        }

        // Locale.US keeps a dot as the decimal separator whatever the system locale.
        String valStr = String.format(Locale.US, format, value);
        drawRoundedRect(context, sliderX - 45, y - 2, 38, 12, 0xFF3E4249);
        context.method_51433(this.field_22793, valStr, sliderX - 41, y, 0xFFFFFFFF, false);

        drawRoundedRect(context, sliderX, y + 2, sliderWidth, 4, 0xFF2A2D32);
        // Expects value within min..max. For example, opacity 0.55 on 0.1..1.0 gives 0.5 and fillW
        // 45, and the 8 px thumb is centred on the fill's end at fillW - 4.
        float percent = (value - min) / (max - min);
        int fillW = (int)(sliderWidth * percent);
        drawRoundedRect(context, sliderX, y + 2, fillW, 4, 0xFFB9D5FE);
        drawRoundedRect(context, sliderX + fillW - 4, y - 1, 8, 10, 0xFFB9D5FE);
    }

    private void drawModernToggle(class_332 context, String label, int x, int y, boolean state) {
        context.method_51433(this.field_22793, label, x, y + 4, 0xFFDDDDDD, false);
        // Toggles and color buttons share this right-hand column, which the click handler reuses
        // as toggleX.
        int toggleX = panelX + panelWidth - 35;
        drawRoundedRect(context, toggleX, y, 20, 16, state ? 0xFF355E3B : 0xFF5E3535);
        drawRoundedRect(context, toggleX + 1, y + 1, 18, 14, 0xFF2B303A);
        context.method_51433(this.field_22793, state ? "V" : "X", toggleX + 7, y + 4, state ? 0xFF51B451 : 0xFFDE4C4A, false);
    }

    private void drawModernColorBtn(class_332 context, String label, int x, int y, int color, boolean isOpen) {
        context.method_51433(this.field_22793, label, x, y + 4, 0xFFDDDDDD, false);
        int btnX = panelX + panelWidth - 35;
        drawRoundedRect(context, btnX - 2, y - 2, 24, 20, isOpen ? 0xFFFFFFFF : 0xFF586C8C);
        // Colors are stored as 24-bit RGB, and OR-ing in 0xFF000000 makes the swatch opaque.
        drawRoundedRect(context, btnX, y, 20, 16, 0xFF000000 | color);
    }

    private void renderColorPicker(class_332 context, int mouseX, int mouseY) {
        // The picker sits 5 px right of the panel and moves with it. method_25402 recomputes the
        // same geometry, so these constants must match there.
        int cpX = panelX + panelWidth + 5;
        int cpY = panelY;
        int cpW = 145;
        int cpH = 155;

        drawRoundedRect(context, cpX, cpY, cpW, cpH, 0xFF1C1E24);
        int boxX = cpX + 10;
        int boxY = cpY + 10;
        int boxSize = 110;

        // Saturation comes from x and brightness from y, inverted so the top is bright. For
        // example, mouseY = boxY + 22 gives 22 / 110 = 0.2, so brightness is 0.8. Clamping keeps
        // edge values when the cursor leaves the square.
        if (draggingHSV) {
            currentHSV[1] = Math.max(0, Math.min(1, (float)(mouseX - boxX) / boxSize));
            currentHSV[2] = 1f - Math.max(0, Math.min(1, (float)(mouseY - boxY) / boxSize));
        }
        if (draggingHue) {
            currentHSV[0] = Math.max(0, Math.min(1, (float)(mouseY - boxY) / boxSize));
        }

        // Draws the square as 110 one-pixel columns, each a vertical gradient from full brightness
        // to black at that column's saturation.
        for (int i = 0; i < boxSize; i++) {
            float saturation = (float) i / boxSize;
            int topColor = Color.HSBtoRGB(currentHSV[0], saturation, 1.0f);
            int bottomColor = Color.HSBtoRGB(currentHSV[0], saturation, 0.0f);
            context.method_25296(boxX + i, boxY, boxX + i + 1, boxY + boxSize, topColor, bottomColor);
        }

        // Four 1 px strips form a hollow 6×6 marker around the current saturation and brightness.
        int cx = boxX + (int)(currentHSV[1] * boxSize);
        int cy = boxY + (int)((1f - currentHSV[2]) * boxSize);
        context.method_25294(cx - 3, cy - 3, cx + 3, cy - 2, 0xFFFFFFFF);
        context.method_25294(cx - 3, cy + 2, cx + 3, cy + 3, 0xFFFFFFFF);
        context.method_25294(cx - 3, cy - 2, cx - 2, cy + 2, 0xFFFFFFFF);
        context.method_25294(cx + 2, cy - 2, cx + 3, cy + 2, 0xFFFFFFFF);

        int hueX = cpX + 125;
        // Seven stops give six segments. stepHeight is 110 / 6 = 18 in integer division, so the
        // bar covers 108 px while hue still maps over the full 110.
        int[] colors = { 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000 };
        int stepHeight = boxSize / (colors.length - 1);
        for (int i = 0; i < colors.length - 1; i++) {
            context.method_25296(hueX, boxY + i * stepHeight, hueX + 10, boxY + (i + 1) * stepHeight, colors[i], colors[i + 1]);
        }
        int hueThumbY = boxY + (int)(currentHSV[0] * boxSize);
        drawRoundedRect(context, hueX - 2, hueThumbY - 2, 14, 4, 0xFFFFFFFF);

        // Masks off alpha so stored colors stay 24-bit, the form openPicker splits into channels.
        int hex = Color.HSBtoRGB(currentHSV[0], currentHSV[1], currentHSV[2]) & 0xFFFFFF;

        // Runs every frame while the picker is open, even without a drag, so the target field
        // always follows currentHSV.
        if (colorPickerTarget == 1) PriceTracker.friendHitboxColor = hex;
        else if (colorPickerTarget == 2) PriceTracker.enemyHitboxColor = hex;
        else if (colorPickerTarget == 3) PriceTracker.defaultHitboxColor = hex;

        // %06X zero-pads, so 0x00FF00 shows as #00FF00.
        String hexString = String.format("#%06X", hex);
        drawRoundedRect(context, boxX, cpY + 125, 125, 20, 0xFF2A2D32);
        context.method_51433(this.field_22793, hexString, boxX + 38, cpY + 131, 0xFFFFFFFF, false);
    }

    /**
     * Paints a centre block inset 1 px left and right plus two edge strips inset 1 px top and
     * bottom, leaving the four corner pixels empty.
     */
    private void drawRoundedRect(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x + 1, y, x + width - 1, y + height, color);
        context.method_25294(x, y + 1, x + 1, y + height - 1, color);
        context.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // Only the left button is handled here. Other buttons pass to super.
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return super.method_25402(click, doubleClick);

        // Picker hits are tested first and return at once, starting an SV or hue drag. The hue
        // zone is the 10 px column at cpX + 125..135.
        if (colorPickerTarget != 0) {
            int cpX = panelX + panelWidth + 5;
            int cpY = panelY;
            int boxX = cpX + 10;
            int boxY = cpY + 10;
            int boxSize = 110;
            if (mouseX >= boxX && mouseX <= boxX + boxSize && mouseY >= boxY && mouseY <= boxY + boxSize) { draggingHSV = true; return true; }
            if (mouseX >= cpX + 125 && mouseX <= cpX + 135 && mouseY >= boxY && mouseY <= boxY + boxSize) { draggingHue = true; return true; }
        }

        // Storing the cursor offset inside the header keeps the panel from jumping when the drag
        // starts.
        if (mouseX >= panelX && mouseX <= panelX + panelWidth && mouseY >= panelY && mouseY <= panelY + 30) {
            draggingPanel = true;
            dragOffsetX = (int)(mouseX - panelX);
            dragOffsetY = (int)(mouseY - panelY);
            return true;
        }

        // Walks the rows with the same stepping as render. Each slider accepts clicks in a 15 px
        // tall band over its track.
        int y = panelY + 45;
        // Слайдеры
        for (int i = 0; i < 5; i++) {
            int sliderX = panelX + panelWidth - 105;
            if (mouseX >= sliderX && mouseX <= sliderX + 90 && mouseY >= y && mouseY <= y + 15) { draggedSlider = i; return true; }
            y += (i == 4 ? 32 : 26);
        }

        int toggleX = panelX + panelWidth - 35;
        // Тогглы
        for (int i = 0; i < 4; i++) {
            // A toggle flips on press, so the next frame already shows the new state.
            if (mouseX >= toggleX && mouseX <= toggleX + 20 && mouseY >= y && mouseY <= y + 16) {
                switch(i) {
                    case 0: PriceTracker.enableHitboxFill = !PriceTracker.enableHitboxFill; break;
                    case 1: PriceTracker.enableHitboxLines = !PriceTracker.enableHitboxLines; break;
                    case 2: PriceTracker.hitboxFillAll = !PriceTracker.hitboxFillAll; break;
                    case 3: PriceTracker.hitboxRGB = !PriceTracker.hitboxRGB; break;
                }
                return true;
            }
            y += (i == 3 ? 32 : 26);
        }

        // Цвета
        for (int i = 0; i < 3; i++) {
            // Opens the picker with target i + 1, the same numbering as colorPickerTarget, seeded
            // with that slot's stored color.
            if (mouseX >= toggleX && mouseX <= toggleX + 20 && mouseY >= y && mouseY <= y + 16) {
                int col;
                if (i == 0) col = PriceTracker.friendHitboxColor;
                else if (i == 1) col = PriceTracker.enemyHitboxColor;
                else col = PriceTracker.defaultHitboxColor;
                openPicker(i + 1, col);
                return true;
            }
            y += 26;
        }
        // Clicks outside every control fall through to the base screen.
        return super.method_25402(click, doubleClick);
    }

    private void openPicker(int target, int rgb) {
        // Clicking the button of the open target again closes the picker instead of reloading it.
        if (colorPickerTarget == target) { colorPickerTarget = 0; return; }
        colorPickerTarget = target;
        // Splits the 24-bit color into channels, so 0x3366CC becomes 0x33, 0x66 and 0xCC, and the
        // picker starts from the stored color.
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        currentHSV[0] = hsb[0]; currentHSV[1] = hsb[1]; currentHSV[2] = hsb[2];
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Because values are applied in render, the setting keeps whatever the last frame computed
        // before release.
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) { draggingHue = false; draggingHSV = false; draggingPanel = false; draggedSlider = -1; }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // The panel follows the cursor minus the grab offset, with no bounds clamp. Slider and
        // picker drags need no handling here because render reads the mouse position itself.
        if (draggingPanel) {
            panelX = (int)(click.comp_4798() - dragOffsetX);
            panelY = (int)(click.comp_4799() - dragOffsetY);
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }
}
