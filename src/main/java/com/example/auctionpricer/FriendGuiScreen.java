/*
 * Builds a draggable settings panel that is drawn by hand each frame. The render method polls the
 * left mouse button itself, then draws a header, a tab sidebar, the chosen tab's content, a Save
 * footer, a tooltip and an optional color picker. Each widget runs its change while it is being
 * drawn if a fresh click lands on it. Every control reads and writes static fields of PriceTracker
 * directly, and only the Save button calls PriceTracker.saveConfig. LogoManager and SkinManager
 * keep static lists of Entry textures, rebuilt from PNG files under config/neofriends by
 * loadFromDir whenever the screen is set up or a folder button is clicked; mouse-wheel input
 * scrolls those lists through offsets the managers also hold.
 */
package com.example.auctionpricer;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * All layout is in absolute coordinates worked out from the panel's top-left corner x, y, so
 * dragging only has to move those two fields and every widget follows on the next frame.
 */
public class FriendGuiScreen extends class_437 {
    /**
     * Top-left corner of the panel; handleMouseInput rewrites both fields while the header is
     * being dragged.
     */
    private int x = 40;
    private int y = 20;
    /**
     * Panel size used by all layout math; for example the content area is 440 - 80 - 20 = 340 px
     * wide, which the tabs split into two 170-px columns.
     */
    private final int width = 440, height = 310;
    /**
     * Set by a fresh click inside the 25-px header. dragX and dragY hold the cursor's offset from
     * the corner, so the panel does not jump to the cursor.
     */
    private boolean dragging = false;
    private int dragX = 0, dragY = 0;
    
    /**
     * Button state from the previous frame, kept so that a press counts as a click on one frame
     * only.
     */
    private boolean wasLeftPressed = false;
    /**
     * True only on the frame where the left button goes from up to down. Widgets check this
     * instead of the raw button state, so holding the button does not repeat an action every
     * frame.
     */
    private boolean leftClicked = false;
    
    /**
     * Cursor position copied from the render arguments, so the drawing helpers can hit-test
     * without taking it as a parameter.
     */
    private int mouseX, mouseY;
    private static final int SIDEBAR_WIDTH = 80;
    private static final int TAB_HEIGHT = 20;

    /**
     * Square size of each thumbnail in a scroll strip; with the 10-px gap, each entry advances 45
     * px.
     */
    private static final int LOGO_SIZE = 35;
    private static final int LOGO_SPACING = 10;
    
    /**
     * Time the screen was set up; the open animation measures its 350 ms from here.
     */
    private long openTime;

    /**
     * Listed in the same order as the sidebar buttons; renderContent picks the tab method by
     * switching on it.
     */
    private enum Tab { COMBAT, RENDER, AMBIENCE, LOGOS, SKINS, VIEWMODEL, UTILITY, REMOVALS, SOUNDS }
    private Tab currentTab = Tab.COMBAT;
    
    /**
     * Text of the tooltip for this frame. It is cleared at the start of each render and set by
     * whichever hovered widget was drawn last.
     */
    private String hoveredTooltip = null;
    private int tooltipX = 0, tooltipY = 0;
    
    /**
     * Which color the picker edits, as mapped in renderColorPicker: 0 closed, 1 friend hitbox, 2
     * enemy hitbox, 3 other-player hitbox, 4 fog, 5 hitmarker.
     */
    private int colorPickerTarget = 0;
    /**
     * Hue, saturation and brightness of the color being edited, each from 0 to 1. openPicker seeds
     * it and dragging in the picker changes it.
     */
    private float[] currentHSV = {0f, 1f, 1f};
    /**
     * Drag flags for the saturation-brightness square and the hue bar. A click in
     * renderColorPicker sets them, and handleMouseInput clears them when the button is released.
     */
    private boolean draggingHSV = false;
    private boolean draggingHue = false;

    public FriendGuiScreen() {
        super(class_2561.method_43470("Premium Custom GUI"));
    }

    /**
     * Setup hook that rebuilds the logo and skin lists from disk before the first frame draws
     * them, and records openTime so the open animation starts again.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        LogoManager.reload();
        SkinManager.reload();
        this.openTime = System.currentTimeMillis();
    }

    /**
     * Draws the whole panel once per frame and also handles all clicks. Input is polled first, and
     * each widget then tests leftClicked as it is drawn, so the draw order below is also the order
     * in which clicks are acted on.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long timeElapsed = System.currentTimeMillis() - openTime;
        // Animation progress over 350 ms with a quartic ease-out; at 175 ms progress is 0.5 and
        // ease is 1 - 0.5^4 = 0.9375.
        float progress = Math.min(1.0f, timeElapsed / 350.0f); 
        float ease = (float) (1 - Math.pow(1 - progress, 4));

        context.method_51448().pushMatrix();
        
        float centerX = x + (width / 2.0f);
        float centerY = y + (height / 2.0f);
        
        // Scale grows from 0.8 to 1 while the downward slide shrinks from 30 px to 0; at ease
        // 0.9375 that gives scale 0.9875 and a slide of 1.875 px.
        float scale = 0.8f + 0.2f * ease; 
        float slideY = 30 * (1 - ease);

        // Translating to the center, scaling, then translating back scales about the panel center,
        // moved down by slideY. Without the outer translations the panel would shrink toward the
        // screen origin instead.
        context.method_51448().translate(centerX, centerY + slideY);
        context.method_51448().scale(scale, scale);
        context.method_51448().translate(-centerX, -centerY);

        this.mouseX = mouseX; this.mouseY = mouseY;
        this.hoveredTooltip = null;

        // Hit tests compare the raw cursor with the unscaled layout, which only line up once the
        // animation has finished. The header drag is decided in here, before the click is cleared
        // below, so a drag can start while the panel is still animating.
        handleMouseInput();

        // Ignore clicks while the open animation is still running
        if (progress < 1.0f) {
            this.leftClicked = false;
        }

        // The shadow goes first, offset 2 px with a translucent color, and the near-opaque body is
        // drawn over it.
        drawRoundedRect(context, x + 2, y + 2, width, height, 0x50000000); 
        drawRoundedRect(context, x, y, width, height, 0xEA111115);

        // The tooltip is drawn after all content so it sits on top of it; the picker comes last so
        // it sits above everything.
        renderHeader(context);
        renderSidebar(context);
        renderContent(context);
        renderFooter(context);
        renderTooltip(context);
        
        if (colorPickerTarget != 0) renderColorPicker(context);

        context.method_51448().popMatrix();
    }

    private void handleMouseInput() {
        // Reads the button straight from the game window through GLFW on every frame, instead of
        // waiting for mouse events.
        long window = class_310.method_1551().method_22683().method_4490();
        boolean isLeftPressed = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        leftClicked = isLeftPressed && !wasLeftPressed;
        wasLeftPressed = isLeftPressed;

        boolean hoverHeader = isHovered(mouseX, mouseY, x, y, width, 25);
        if (leftClicked && hoverHeader) { dragging = true; dragX = mouseX - x; dragY = mouseY - y; }
        // Releasing the button ends every drag, including the picker's two, so the picker needs no
        // release handling of its own.
        if (!isLeftPressed) { dragging = false; draggingHSV = false; draggingHue = false; }
        
        // Keeping the grab offset makes the corner follow the cursor; if the header was grabbed 30
        // px right of x, the panel's left edge stays 30 px left of the cursor.
        if (dragging) { x = mouseX - dragX; y = mouseY - dragY; }
    }

     private void renderHeader(class_332 context) {
        context.method_51433(field_22793, "NeoFriends v1.03", x + 10, y + 8, 0xFFFFFFFF, false);
        context.method_25294(x, y + 25, x + width, y + 26, 0xFF22222A);
    }

    private void renderSidebar(class_332 context) {
        // One-pixel vertical divider between the sidebar and the content, running from the header
        // line to the bottom edge.
        context.method_25294(x + SIDEBAR_WIDTH, y + 26, x + SIDEBAR_WIDTH + 1, y + height, 0xFF22222A);
        
        // Tabs are stacked every TAB_HEIGHT + 3 = 23 px, starting 33 px below the panel top, so
        // the ninth tab starts at y + 33 + 8 * 23 = y + 217.
        int sy = y + 33; 
        drawTab(context, "Combat", Tab.COMBAT, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Render", Tab.RENDER, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Ambience", Tab.AMBIENCE, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Logos", Tab.LOGOS, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Skins", Tab.SKINS, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "ViewModel", Tab.VIEWMODEL, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Utility", Tab.UTILITY, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Removals", Tab.REMOVALS, x + 5, sy); sy += TAB_HEIGHT + 3;
        drawTab(context, "Sounds", Tab.SOUNDS, x + 5, sy);
    }

    /**
     * Draws one 70-px sidebar button: red when active, grey when hovered, and unfilled otherwise.
     * A fresh click on an inactive tab switches currentTab, and because the sidebar is drawn
     * before the content, the new tab's content appears on the same frame.
     */
    private void drawTab(class_332 context, String text, Tab tab, int bx, int by) {
        boolean hover = isHovered(mouseX, mouseY, bx, by, 70, TAB_HEIGHT);
        boolean active = currentTab == tab;
        if (active) drawRoundedRect(context, bx, by, 70, TAB_HEIGHT, 0xFFD32F2F);
        else if (hover) drawRoundedRect(context, bx, by, 70, TAB_HEIGHT, 0xFF33333A);
        context.method_51433(field_22793, text, bx + 10, by + 6, active ? 0xFFFFFFFF : 0xFFAAAAAA, false);
        if (hover && leftClicked && !active) currentTab = tab;
    }

    private void renderContent(class_332 context) {
        // The content area starts 10 px right of the sidebar and 35 px below the top, and is 340
        // px wide; each tab method halves that width for its two columns.
        int cx = x + SIDEBAR_WIDTH + 10, cy = y + 35, cw = width - SIDEBAR_WIDTH - 20;

        switch (currentTab) {
            case COMBAT -> drawCombatTab(context, cx, cy, cw);
            case RENDER -> drawRenderTab(context, cx, cy, cw);
            case AMBIENCE -> drawAmbienceTab(context, cx, cy, cw);
            case LOGOS -> drawLogosTab(context, cx, cy, cw);
            case SKINS -> drawSkinsTab(context, cx, cy, cw);
            case VIEWMODEL -> drawViewModelTab(context, cx, cy, cw);
            case UTILITY -> drawUtilityTab(context, cx, cy, cw);
            case REMOVALS -> drawRemovalsTab(context, cx, cy, cw);
            case SOUNDS -> drawSoundsTab(context, cx, cy, cw);
        }
    }

    private void renderFooter(class_332 context) {
        // The Save button sits 80 px from the right edge and 20 px from the bottom. It is the only
        // control that writes the settings out; every other control changes them in memory only.
        int btnX = x + width - 80, btnY = y + height - 20;
        boolean hs = isHovered(mouseX, mouseY, btnX, btnY, 70, 15);
        drawRoundedRect(context, btnX, btnY, 70, 15, hs ? 0xFF555566 : 0xFF333344);
        context.method_51433(field_22793, "Save", btnX + 15, btnY + 4, 0xFFFFFFFF, false);
        if (leftClicked && hs) PriceTracker.saveConfig();
    }

    private void renderTooltip(class_332 context) {
        if (this.hoveredTooltip != null) {
            // The box is the text width plus 8 px and is drawn 10 px right of the cursor, so the
            // cursor does not cover it.
            int tw = field_22793.method_1727(this.hoveredTooltip) + 8;
            drawRoundedRect(context, tooltipX + 10, tooltipY - 5, tw, 14, 0xEE000000);
            context.method_51433(field_22793, this.hoveredTooltip, tooltipX + 14, tooltipY - 2, 0xFFFFFFFF, false);
        }
    }

    /**
     * Maps potionHudStyle to a label. Values 0 and 1 each have their own label, and any other
     * value gets the third; the render tab's cycle reaches that third label as 2.
     */
    private String getPotionStyleName() {
        if(PriceTracker.potionHudStyle == 0) return "Potion-List";
        if(PriceTracker.potionHudStyle == 1) return "С полосками";
        return "Классика";
    }

    /**
     * Lays out two 160-px columns across the 340-px content width and steps down 18 px per row, or
     * 24 px before a new group.
     */
    private void drawCombatTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx, col2 = cx + (cw / 2);

        drawColToggle(context, "Hitmarker", "Крестик при попадании", col1, w, cy, PriceTracker.enableHitmarker, 0xFF00C853, () -> PriceTracker.enableHitmarker = !PriceTracker.enableHitmarker);
        drawColToggle(context, "Damage Ind.", "Отлетающие цифры урона", col2, w, cy, PriceTracker.enableDamageIndicators, 0xFF00C853, () -> PriceTracker.enableDamageIndicators = !PriceTracker.enableDamageIndicators);

        cy += 18;
        // Each step is 0.5 and the result is clamped: distance to 0..20, length to 1..20.
        drawColAdjuster(context, "Дистанция", col1, w, cy, String.format(Locale.US, "%.1f", PriceTracker.hitmarkerDistance), () -> PriceTracker.hitmarkerDistance = Math.max(0.0f, PriceTracker.hitmarkerDistance - 0.5f), () -> PriceTracker.hitmarkerDistance = Math.min(20.0f, PriceTracker.hitmarkerDistance + 0.5f));
        drawColAdjuster(context, "Длина", col2, w, cy, String.format(Locale.US, "%.1f", PriceTracker.hitmarkerLength), () -> PriceTracker.hitmarkerLength = Math.max(1.0f, PriceTracker.hitmarkerLength - 0.5f), () -> PriceTracker.hitmarkerLength = Math.min(20.0f, PriceTracker.hitmarkerLength + 0.5f));

        cy += 18;
        // Rounding to hundredths after each 0.1 step stops float error from building up, so 0.3 +
        // 0.1 shows 0.40 rather than a value just off it. The result stays within 0.1..1.0.
        drawColAdjuster(context, "Плотность (Прозр.)", col1, w, cy, String.format(Locale.US, "%.2f", PriceTracker.hitmarkerOpacity), () -> PriceTracker.hitmarkerOpacity = Math.max(0.1f, Math.round((PriceTracker.hitmarkerOpacity - 0.1f) * 100.0) / 100.0f), () -> PriceTracker.hitmarkerOpacity = Math.min(1.0f, Math.round((PriceTracker.hitmarkerOpacity + 0.1f) * 100.0) / 100.0f));
        // The lambda passes the current color so the picker opens on it; target 5 sends the
        // picker's output back to hitmarkerColor.
        drawColorButton(context, "Цвет Хитмаркера", col2, w, cy, PriceTracker.hitmarkerColor, () -> openPicker(5, PriceTracker.hitmarkerColor));

        cy += 24;
        drawColToggle(context, "FriendCrit HUD", "Отображать счетчик критов по друзьям", col1, w, cy, PriceTracker.enableFriendCrit, 0xFF00C853, () -> PriceTracker.enableFriendCrit = !PriceTracker.enableFriendCrit);

        cy += 24;
        context.method_51433(field_22793, "§lБроня Друзей", col1, cy, 0xFFFFFFFF, false);
        context.method_51433(field_22793, "§lБроня Врагов", col2, cy, 0xFFFFFFFF, false);
        
        // Each row pairs a friend toggle in the left column, green when on, with the matching
        // enemy toggle in the right column, red when on.
        cy += 14; drawColToggle(context, "Шлем", "Рендерить шлем друга", col1, w, cy, PriceTracker.friendHelmet, 0xFF00C853, () -> PriceTracker.friendHelmet = !PriceTracker.friendHelmet); drawColToggle(context, "Шлем", "Рендерить шлем врага", col2, w, cy, PriceTracker.enemyHelmet, 0xFFD32F2F, () -> PriceTracker.enemyHelmet = !PriceTracker.enemyHelmet);
        cy += 18; drawColToggle(context, "Нагрудник", "Рендерить нагрудник друга", col1, w, cy, PriceTracker.friendChest, 0xFF00C853, () -> PriceTracker.friendChest = !PriceTracker.friendChest); drawColToggle(context, "Нагрудник", "Рендерить нагрудник врага", col2, w, cy, PriceTracker.enemyChest, 0xFFD32F2F, () -> PriceTracker.enemyChest = !PriceTracker.enemyChest);
        cy += 18; drawColToggle(context, "Штаны", "Рендерить поножи друга", col1, w, cy, PriceTracker.friendLegs, 0xFF00C853, () -> PriceTracker.friendLegs = !PriceTracker.friendLegs); drawColToggle(context, "Штаны", "Рендерить поножи врага", col2, w, cy, PriceTracker.enemyLegs, 0xFFD32F2F, () -> PriceTracker.enemyLegs = !PriceTracker.enemyLegs);
        cy += 18; drawColToggle(context, "Ботинки", "Рендерить ботинки друга", col1, w, cy, PriceTracker.friendBoots, 0xFF00C853, () -> PriceTracker.friendBoots = !PriceTracker.friendBoots); drawColToggle(context, "Ботинки", "Рендерить ботинки врага", col2, w, cy, PriceTracker.enemyBoots, 0xFFD32F2F, () -> PriceTracker.enemyBoots = !PriceTracker.enemyBoots);

        cy += 24;
        // The theme name is read straight from the enum's values array, so friendThemeIndex must
        // be a valid index when this line runs.
        String fTheme = "Цвет Друзей: §a" + PriceTracker.GradientTheme.values()[PriceTracker.friendThemeIndex].name;
        context.method_51433(field_22793, fTheme, col1, cy, 0xFFFFFFFF, false);
        // Clicking the label cycles the theme, and the modulo wraps past the last one; with 5
        // themes, index 4 goes back to 0.
        if (isHovered(mouseX, mouseY, col1, cy - 2, field_22793.method_1727(fTheme), 12) && leftClicked) PriceTracker.friendThemeIndex = (PriceTracker.friendThemeIndex + 1) % PriceTracker.GradientTheme.values().length;

        String eTheme = "Цвет Врагов: §c" + PriceTracker.GradientTheme.values()[PriceTracker.enemyThemeIndex].name;
        context.method_51433(field_22793, eTheme, col2, cy, 0xFFFFFFFF, false);
        if (isHovered(mouseX, mouseY, col2, cy - 2, field_22793.method_1727(eTheme), 12) && leftClicked) PriceTracker.enemyThemeIndex = (PriceTracker.enemyThemeIndex + 1) % PriceTracker.GradientTheme.values().length;
    }

    /**
     * Single-column tab with two groups, time and fog, each made of a header, a toggle and its
     * adjusters.
     */
    private void drawAmbienceTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx;

        context.method_51433(field_22793, "§lКАСТОМНОЕ ВРЕМЯ", col1, cy, 0xFFFFFFFF, false); cy += 14;
        drawColToggle(context, "Включить Время", "Фиксирует время суток", col1, w, cy, PriceTracker.enableAmbience, 0xFF00C853, () -> PriceTracker.enableAmbience = !PriceTracker.enableAmbience);
        cy += 18;
        // Time moves in steps of 500 within 0..24000 and is shown truncated to an integer.
        drawColAdjuster(context, "Время", col1, w, cy, String.valueOf((int)PriceTracker.customTime), () -> PriceTracker.customTime = Math.max(0.0f, PriceTracker.customTime - 500.0f), () -> PriceTracker.customTime = Math.min(24000.0f, PriceTracker.customTime + 500.0f));

        cy += 24;
        context.method_51433(field_22793, "§lТУМАН (Fog)", col1, cy, 0xFFFFFFFF, false); cy += 14;
        drawColToggle(context, "Кастомный Туман", "Изменяет цвет тумана", col1, w, cy, PriceTracker.customFog, 0xFF00C853, () -> PriceTracker.customFog = !PriceTracker.customFog);
        cy += 18;
        // Fog distance moves in steps of 5 within 5..300.
        drawColAdjuster(context, "Дальность", col1, w, cy, String.format(Locale.US, "%.1f", PriceTracker.fogDistance), () -> PriceTracker.fogDistance = Math.max(5.0f, PriceTracker.fogDistance - 5.0f), () -> PriceTracker.fogDistance = Math.min(300.0f, PriceTracker.fogDistance + 5.0f));

        cy += 18;
        drawColorButton(context, "Цвет Тумана", col1, w, cy, PriceTracker.fogColor, () -> openPicker(4, PriceTracker.fogColor));
    }

    private void drawRenderTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx, col2 = cx + (cw / 2);

        drawColToggle(context, "Armor HUD", "Отображает броню слева", col1, w, cy, PriceTracker.armorHud, 0xFF00C853, () -> PriceTracker.armorHud = !PriceTracker.armorHud);
        drawColToggle(context, "Potion HUD", "Отображает баффы", col2, w, cy, PriceTracker.potionHud, 0xFF00C853, () -> PriceTracker.potionHud = !PriceTracker.potionHud);
        
        cy += 18; drawColToggle(context, "Fullbright", "Вечное ночное зрение", col1, w, cy, PriceTracker.fullbright, 0xFF00C853, () -> PriceTracker.fullbright = !PriceTracker.fullbright);
        // The style label is a click target as wide as its text, and each click cycles
        // potionHudStyle through 0, 1 and 2.
        String pStyle = "Стиль Баффов: §e" + getPotionStyleName();
        context.method_51433(field_22793, pStyle, col2, cy + 4, 0xFFFFFFFF, false);
        if(isHovered(mouseX, mouseY, col2, cy, field_22793.method_1727(pStyle), 12) && leftClicked) PriceTracker.potionHudStyle = (PriceTracker.potionHudStyle + 1) % 3;

        cy += 18; drawColToggle(context, "Streamer Mode", "Прячет ники врагов", col1, w, cy, PriceTracker.streamerMode, 0xFF00C853, () -> PriceTracker.streamerMode = !PriceTracker.streamerMode);

        cy += 24;
        context.method_51433(field_22793, "§lВИЗУАЛ ХИТБОКСОВ", col1, cy, 0xFFFFFFFF, false); cy += 14;
        // The hit area starts 16 px above the already advanced cy, which is 2 px above the header
        // line just drawn, so clicking that header opens LogoMenuScreen.
        if (isHovered(mouseX, mouseY, col1, cy - 16, field_22793.method_1727("§lВИЗУАЛ ХИТБОКСОВ"), 12) && leftClicked) class_310.method_1551().method_1507(new LogoMenuScreen());
        drawColToggle(context, "Включить Заливку", "Включает прозрачный куб на игроках", col1, w, cy, PriceTracker.enableHitboxFill, 0xFF00C853, () -> PriceTracker.enableHitboxFill = !PriceTracker.enableHitboxFill);
        drawColToggle(context, "Включить Обводку", "Включает жирные линии", col2, w, cy, PriceTracker.enableHitboxLines, 0xFF00C853, () -> PriceTracker.enableHitboxLines = !PriceTracker.enableHitboxLines);

        // Hitbox width and height move by 0.1, are rounded to hundredths and are kept within
        // 0.1..3.0.
        cy += 18; drawColAdjuster(context, "Ширина", col1, w, cy, String.format(Locale.US, "%.2f", PriceTracker.hitboxWidth), () -> PriceTracker.hitboxWidth = Math.max(0.1f, Math.round((PriceTracker.hitboxWidth - 0.1f) * 100.0) / 100.0f), () -> PriceTracker.hitboxWidth = Math.min(3.0f, Math.round((PriceTracker.hitboxWidth + 0.1f) * 100.0) / 100.0f));
        drawColAdjuster(context, "Высота", col2, w, cy, String.format(Locale.US, "%.2f", PriceTracker.hitboxHeight), () -> PriceTracker.hitboxHeight = Math.max(0.1f, Math.round((PriceTracker.hitboxHeight - 0.1f) * 100.0) / 100.0f), () -> PriceTracker.hitboxHeight = Math.min(3.0f, Math.round((PriceTracker.hitboxHeight + 0.1f) * 100.0) / 100.0f));

        // Both opacities are rounded to tenths and kept within 0.1..1.0.
        cy += 18; drawColAdjuster(context, "Прозр. Заливки", col1, w, cy, String.format(Locale.US, "%.1f", PriceTracker.hitboxOpacity), () -> PriceTracker.hitboxOpacity = Math.max(0.1f, Math.round((PriceTracker.hitboxOpacity - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.hitboxOpacity = Math.min(1.0f, Math.round((PriceTracker.hitboxOpacity + 0.1f) * 10.0) / 10.0f));
        drawColAdjuster(context, "Прозр. Линий", col2, w, cy, String.format(Locale.US, "%.1f", PriceTracker.hitboxLineOpacity), () -> PriceTracker.hitboxLineOpacity = Math.max(0.1f, Math.round((PriceTracker.hitboxLineOpacity - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.hitboxLineOpacity = Math.min(1.0f, Math.round((PriceTracker.hitboxLineOpacity + 0.1f) * 10.0) / 10.0f));

        // Line width moves in steps of 0.005, rounded to thousandths, within 0.005..0.03, which
        // allows six settings.
        cy += 18; drawColAdjuster(context, "Толщина линий", col1, w, cy, String.format(Locale.US, "%.3f", PriceTracker.hitboxLineWidth), () -> PriceTracker.hitboxLineWidth = Math.max(0.005f, Math.round((PriceTracker.hitboxLineWidth - 0.005f) * 1000.0) / 1000.0f), () -> PriceTracker.hitboxLineWidth = Math.min(0.03f, Math.round((PriceTracker.hitboxLineWidth + 0.005f) * 1000.0) / 1000.0f));
        drawColToggle(context, "Радужный RGB", "Хитбоксы переливаются всеми цветами", col2, w, cy, PriceTracker.hitboxRGB, 0xFF00C853, () -> PriceTracker.hitboxRGB = !PriceTracker.hitboxRGB);

        cy += 18;
        drawColToggle(context, "На всех игроках", "Вкл - на всех, Выкл - только на Друзьях/Врагах", col1, w, cy, PriceTracker.hitboxFillAll, 0xFF00C853, () -> PriceTracker.hitboxFillAll = !PriceTracker.hitboxFillAll);
        // The color for other players is only offered while fill-all is on.
        if (PriceTracker.hitboxFillAll) drawColorButton(context, "Цвет остальных", col2, w, cy, PriceTracker.defaultHitboxColor, () -> openPicker(3, PriceTracker.defaultHitboxColor));

        cy += 18;
        drawColorButton(context, "Цвет Друзей", col1, w, cy, PriceTracker.friendHitboxColor, () -> openPicker(1, PriceTracker.friendHitboxColor));
        drawColorButton(context, "Цвет Врагов", col2, w, cy, PriceTracker.enemyHitboxColor, () -> openPicker(2, PriceTracker.enemyHitboxColor));
    }

    /**
     * Opens the picker for one target, or closes it if that target is already open. Choosing a
     * different target switches straight over and reseeds the HSV state from the given color.
     */
    private void openPicker(int target, int rgb) {
        // Clicking the same color button again closes the picker
        if (colorPickerTarget == target) { colorPickerTarget = 0; return; }
        colorPickerTarget = target;
        // Splits the packed 0xRRGGBB value into its bytes; for example 0xFF8000 gives 255, 128, 0,
        // which is a hue of about 0.084 with full saturation and brightness.
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        currentHSV[0] = hsb[0]; currentHSV[1] = hsb[1]; currentHSV[2] = hsb[2];
    }

    /**
     * Draws the picker beside the panel's right edge. On every frame it is open, it writes the
     * current color into the chosen PriceTracker field, so the setting updates live while the user
     * drags.
     */
    private void renderColorPicker(class_332 context) {
        int cpX = x + width + 5, cpY = y + 80, cpW = 145, cpH = 155;
        drawRoundedRect(context, cpX, cpY, cpW, cpH, 0xFF1C1E24);
        
        int boxX = cpX + 10, boxY = cpY + 10, boxSize = 110;
        
        // A fresh click only starts a drag. The values below follow the cursor for as long as the
        // button is held, even outside the box, because the results are clamped.
        if (leftClicked) {
            if (mouseX >= boxX && mouseX <= boxX + boxSize && mouseY >= boxY && mouseY <= boxY + boxSize) draggingHSV = true;
            else if (mouseX >= cpX + 125 && mouseX <= cpX + 135 && mouseY >= boxY && mouseY <= boxY + boxSize) draggingHue = true;
        }
        
        if (draggingHSV) {
            // Horizontal position sets saturation and vertical position sets brightness, inverted
            // so the top edge is 1. A cursor 55 px right and 22 px down in the 110-px box gives
            // saturation 0.5 and brightness 0.8.
            currentHSV[1] = Math.max(0, Math.min(1, (float)(mouseX - boxX) / boxSize));
            currentHSV[2] = 1 - Math.max(0, Math.min(1, (float)(mouseY - boxY) / boxSize));
        }
        if (draggingHue) {
            // The hue bar maps its top edge to hue 0 and a point 110 px down to hue 1.
            currentHSV[0] = Math.max(0, Math.min(1, (float)(mouseY - boxY) / boxSize));
        }

        // Paints the square one column at a time. Column i has saturation i / 110 and a vertical
        // gradient from brightness 1 at the top to 0 at the bottom, so the columns together cover
        // the whole plane for the current hue.
        for (int i = 0; i < boxSize; i++) {
            float s = (float)i / boxSize;
            int top = Color.HSBtoRGB(currentHSV[0], s, 1.0f);
            int bot = Color.HSBtoRGB(currentHSV[0], s, 0.0f);
            context.method_25296(boxX + i, boxY, boxX + i + 1, boxY + boxSize, top, bot);
        }
        
        // The marker position reverses the drag mapping, and the four thin rectangles outline a
        // 6-px square around it.
        int cx = boxX + (int)(currentHSV[1] * boxSize);
        int cy = boxY + (int)((1 - currentHSV[2]) * boxSize);
        context.method_25294(cx - 3, cy - 3, cx + 3, cy - 2, 0xFFFFFFFF);
        context.method_25294(cx - 3, cy + 2, cx + 3, cy + 3, 0xFFFFFFFF);
        context.method_25294(cx - 3, cy - 2, cx - 2, cy + 2, 0xFFFFFFFF);
        context.method_25294(cx + 2, cy - 2, cx + 3, cy + 2, 0xFFFFFFFF);
        
        int hueX = cpX + 125;
        int[] colors = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
        // Six gradient segments run through the seven hue stops. Each is 110 / 6 = 18 px in
        // integer math, so the drawn bar covers 108 px.
        int stepHeight = boxSize / (colors.length - 1);
        for(int i = 0; i < colors.length - 1; i++) {
            context.method_25296(hueX, boxY + i * stepHeight, hueX + 10, boxY + (i + 1) * stepHeight, colors[i], colors[i+1]);
        }
        int hueThumbY = boxY + (int)(currentHSV[0] * boxSize);
        drawRoundedRect(context, hueX - 2, hueThumbY - 2, 14, 4, 0xFFFFFFFF);
        
        // Masking with 0xFFFFFF drops the alpha byte that HSBtoRGB sets, so stored colors stay
        // plain RGB; drawColorButton adds full alpha back when it shows them.
        int hex = Color.HSBtoRGB(currentHSV[0], currentHSV[1], currentHSV[2]) & 0xFFFFFF;
        if (colorPickerTarget == 1) PriceTracker.friendHitboxColor = hex;
        else if (colorPickerTarget == 2) PriceTracker.enemyHitboxColor = hex;
        else if (colorPickerTarget == 3) PriceTracker.defaultHitboxColor = hex;
        else if (colorPickerTarget == 4) PriceTracker.fogColor = hex;
        else if (colorPickerTarget == 5) PriceTracker.hitmarkerColor = hex;
        
        // Shows the color as six upper-case hex digits; for example 0xFF8000 appears as #FF8000.
        String hexStr = String.format("#%06X", hex);
        drawRoundedRect(context, boxX, cpY + 125, 125, 20, 0xFF2A2D32);
        context.method_51433(field_22793, hexStr, boxX + 38, cpY + 131, 0xFFFFFFFF, false);
    }

    /**
     * Draws a label with a color swatch at the right end of the column. The whole 16-px-tall row
     * is the click target, and here the action opens or closes the picker.
     */
    private void drawColorButton(class_332 context, String text, int startX, int colWidth, int btnY, int currentColor, Runnable action) {
        context.method_51433(field_22793, text, startX, btnY + 4, 0xFFFFFFFF, false);
        int ctrlX = startX + colWidth - 25; 
        boolean hover = isHovered(mouseX, mouseY, startX, btnY, colWidth, 16);
        drawRoundedRect(context, ctrlX - 1, btnY + 1, 20, 12, hover ? 0xFFFFFFFF : 0xFF888888);
        drawRoundedRect(context, ctrlX, btnY + 2, 18, 10, 0xFF000000 | currentColor);
        if (hover && leftClicked) action.run();
    }

     /**
      * Builds two columns of six controls, then a folder button and two thumbnail strips. The
      * strip positions come from this stacking and must match the fixed offsets in the scroll
      * handler.
      */
     private void drawLogosTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx;
        int col2 = cx + (cw / 2);

        int leftY = cy;
        context.method_51433(field_22793, "§lДРУЗЬЯ (Лого)", col1, leftY, 0xFFFFFFFF, false); leftY += 14;
        drawColToggle(context, "Включить Лого", "", col1, w, leftY, PriceTracker.showFriendLogo, 0xFF00C853, () -> PriceTracker.showFriendLogo = !PriceTracker.showFriendLogo); leftY += 18;
        drawColToggle(context, "Красить", "", col1, w, leftY, PriceTracker.tintFriendLogo, 0xFF00C853, () -> PriceTracker.tintFriendLogo = !PriceTracker.tintFriendLogo); leftY += 18;
        drawColAdjuster(context, "Размер", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSize), () -> PriceTracker.friendLogoSize = Math.max(0.1f, Math.round((PriceTracker.friendLogoSize - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.friendLogoSize = Math.min(5.0f, Math.round((PriceTracker.friendLogoSize + 0.1f) * 10.0) / 10.0f)); leftY += 18;
        // Height and spread change by 0.1 with rounding to tenths, but have no bounds here.
        drawColAdjuster(context, "Высота", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoHeight), () -> PriceTracker.friendLogoHeight = Math.round((PriceTracker.friendLogoHeight - 0.1f) * 10.0) / 10.0f, () -> PriceTracker.friendLogoHeight = Math.round((PriceTracker.friendLogoHeight + 0.1f) * 10.0) / 10.0f); leftY += 18;
        drawColAdjuster(context, "Ширина", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSpread), () -> PriceTracker.friendLogoSpread = Math.round((PriceTracker.friendLogoSpread - 0.1f) * 10.0) / 10.0f, () -> PriceTracker.friendLogoSpread = Math.round((PriceTracker.friendLogoSpread + 0.1f) * 10.0) / 10.0f); leftY += 18;
        drawColAdjuster(context, "Скорость", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSpinSpeed), () -> PriceTracker.friendLogoSpinSpeed = Math.max(0.0f, Math.round((PriceTracker.friendLogoSpinSpeed - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.friendLogoSpinSpeed = Math.round((PriceTracker.friendLogoSpinSpeed + 0.1f) * 10.0) / 10.0f); leftY += 18;

        int rightY = cy;
        context.method_51433(field_22793, "§lВРАГИ (Лого)", col2, rightY, 0xFFFFFFFF, false); rightY += 14;
        drawColToggle(context, "Включить Лого", "", col2, w, rightY, PriceTracker.showEnemyAntiLogo, 0xFFD32F2F, () -> PriceTracker.showEnemyAntiLogo = !PriceTracker.showEnemyAntiLogo); rightY += 18;
        drawColToggle(context, "Красить", "", col2, w, rightY, PriceTracker.tintEnemyLogo, 0xFFD32F2F, () -> PriceTracker.tintEnemyLogo = !PriceTracker.tintEnemyLogo); rightY += 18;
        drawColAdjuster(context, "Размер", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSize), () -> PriceTracker.enemyLogoSize = Math.max(0.1f, Math.round((PriceTracker.enemyLogoSize - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.enemyLogoSize = Math.min(5.0f, Math.round((PriceTracker.enemyLogoSize + 0.1f) * 10.0) / 10.0f)); rightY += 18;
        drawColAdjuster(context, "Высота", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoHeight), () -> PriceTracker.enemyLogoHeight = Math.round((PriceTracker.enemyLogoHeight - 0.1f) * 10.0) / 10.0f, () -> PriceTracker.enemyLogoHeight = Math.round((PriceTracker.enemyLogoHeight + 0.1f) * 10.0) / 10.0f); rightY += 18;
        drawColAdjuster(context, "Ширина", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSpread), () -> PriceTracker.enemyLogoSpread = Math.round((PriceTracker.enemyLogoSpread - 0.1f) * 10.0) / 10.0f, () -> PriceTracker.enemyLogoSpread = Math.round((PriceTracker.enemyLogoSpread + 0.1f) * 10.0) / 10.0f); rightY += 18;
        drawColAdjuster(context, "Скорость", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSpinSpeed), () -> PriceTracker.enemyLogoSpinSpeed = Math.max(0.0f, Math.round((PriceTracker.enemyLogoSpinSpeed - 0.1f) * 10.0) / 10.0f), () -> PriceTracker.enemyLogoSpinSpeed = Math.round((PriceTracker.enemyLogoSpinSpeed + 0.1f) * 10.0) / 10.0f); rightY += 18;

        // Both columns end at cy + 14 + 6 * 18 = cy + 122, so the button sits at y + 35 + 127 = y
        // + 162.
        cy = Math.max(leftY, rightY) + 5;

        boolean hoverBtn = isHovered(mouseX, mouseY, cx, cy, cw, 18);
        drawRoundedRect(context, cx, cy, cw, 18, hoverBtn ? 0xFF444455 : 0xFF22222A);
        String btnText = "Открыть папку LOGOS (.png)";
        context.method_51433(field_22793, btnText, cx + (cw / 2) - (field_22793.method_1727(btnText) / 2), cy + 5, 0xFFFFFFFF, false);
        if (hoverBtn && leftClicked) {
            // Creates the folder if needed, asks the platform to open it, then reloads so files
            // already in it are listed. Files added after this click only appear on a later
            // reload.
            File baseDir = new File("config/neofriends/logos");
            if(!baseDir.exists()) baseDir.mkdirs();
            class_156.method_668().method_672(baseDir); 
            LogoManager.reload(); 
        }

        // The strips end up at y + 187 and y + 247, which are the offsets mouse scrolling tests
        // for on this tab.
        cy += 25; 
        drawScrollArea(context, "Лого Друзей", LogoManager.friendLogos, cx, cy, cw, LogoManager.friendScroll, true, true);
        cy += 60;
        drawScrollArea(context, "Лого Врагов", LogoManager.vragLogos, cx, cy, cw, LogoManager.vragScroll, false, true);
    }

    /**
     * Same shape as the logos tab without the per-side adjusters: two toggles, a folder button,
     * and two strips at y + 82 and y + 142, which again match the scroll handler.
     */
    private void drawSkinsTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        
        drawColToggle(context, "Кастом Скины Друзей", "", cx, w, cy, PriceTracker.enableFriendSkin, 0xFF00C853, () -> PriceTracker.enableFriendSkin = !PriceTracker.enableFriendSkin);
        drawColToggle(context, "Кастом Скины Врагов", "", cx + (cw / 2), w, cy, PriceTracker.enableEnemySkin, 0xFFD32F2F, () -> PriceTracker.enableEnemySkin = !PriceTracker.enableEnemySkin);
        
        cy += 22; 
        boolean hoverBtn = isHovered(mouseX, mouseY, cx, cy, cw, 18);
        drawRoundedRect(context, cx, cy, cw, 18, hoverBtn ? 0xFF444455 : 0xFF22222A);
        String btnText = "Открыть папку SKINS (64x64 .png)";
        context.method_51433(field_22793, btnText, cx + (cw / 2) - (field_22793.method_1727(btnText) / 2), cy + 5, 0xFFFFFFFF, false);
        if (hoverBtn && leftClicked) {
            File baseDir = new File("config/neofriends/skins");
            if(!baseDir.exists()) baseDir.mkdirs();
            class_156.method_668().method_672(baseDir); 
            SkinManager.reload(); 
        }

        cy += 25; 
        drawScrollArea(context, "Скины Друзей", SkinManager.friendSkins, cx, cy, cw, SkinManager.friendScroll, true, false);
        cy += 60;
        drawScrollArea(context, "Скины Врагов", SkinManager.vragSkins, cx, cy, cw, SkinManager.vragScroll, false, false);
    }

    private void drawViewModelTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx, col2 = cx + (cw / 2);

        // This toggle spans the full content width, so its switch sits at the far right.
        drawColToggle(context, "Включить ViewModel", "Включает смещение предметов в 1-м лице", cx, cw, cy, PriceTracker.enableViewModel, 0xFF00C853, () -> PriceTracker.enableViewModel = !PriceTracker.enableViewModel);
        
        cy += 22;
        context.method_51433(field_22793, "§lЛЕВАЯ РУКА", col1, cy, 0xFFFFFFFF, false);
        context.method_51433(field_22793, "§lПРАВАЯ РУКА", col2, cy, 0xFFFFFFFF, false);
        cy += 16;

        int leftY = cy;
        // Position offsets move by 0.05 with no bounds or rounding; only the scale has a floor, at
        // 0.1.
        drawColAdjuster(context, "Поз. X", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftX), () -> PriceTracker.viewModelLeftX -= 0.05f, () -> PriceTracker.viewModelLeftX += 0.05f); leftY += 18;
        drawColAdjuster(context, "Поз. Y", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftY), () -> PriceTracker.viewModelLeftY -= 0.05f, () -> PriceTracker.viewModelLeftY += 0.05f); leftY += 18;
        drawColAdjuster(context, "Поз. Z", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftZ), () -> PriceTracker.viewModelLeftZ -= 0.05f, () -> PriceTracker.viewModelLeftZ += 0.05f); leftY += 18;
        drawColAdjuster(context, "Размер", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftScale), () -> PriceTracker.viewModelLeftScale = Math.max(0.1f, PriceTracker.viewModelLeftScale - 0.05f), () -> PriceTracker.viewModelLeftScale += 0.05f); leftY += 18;

        int rightY = cy;
        drawColAdjuster(context, "Поз. X", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightX), () -> PriceTracker.viewModelRightX -= 0.05f, () -> PriceTracker.viewModelRightX += 0.05f); rightY += 18;
        drawColAdjuster(context, "Поз. Y", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightY), () -> PriceTracker.viewModelRightY -= 0.05f, () -> PriceTracker.viewModelRightY += 0.05f); rightY += 18;
        drawColAdjuster(context, "Поз. Z", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightZ), () -> PriceTracker.viewModelRightZ -= 0.05f, () -> PriceTracker.viewModelRightZ += 0.05f); rightY += 18;
        drawColAdjuster(context, "Размер", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightScale), () -> PriceTracker.viewModelRightScale = Math.max(0.1f, PriceTracker.viewModelRightScale - 0.05f), () -> PriceTracker.viewModelRightScale += 0.05f); rightY += 18;
    }

    private void drawUtilityTab(class_332 context, int cx, int cy, int cw) {
        int w = (cw / 2) - 10;
        int col1 = cx;
        
        context.method_51433(field_22793, "§lУТИЛИТЫ", col1, cy, 0xFFFFFFFF, false); cy += 16;
        // The toggle spans the full width. The delay that follows is in milliseconds and is kept
        // within 0..1000 in steps of 10.
        drawColToggle(context, "Item Scroller", "Перенос лута с зажатым Shift+ЛКМ или колесиком", col1, cw, cy, PriceTracker.itemScroller, 0xFF00C853, () -> PriceTracker.itemScroller = !PriceTracker.itemScroller); cy += 22;
        drawColAdjuster(context, "Задержка (мс)", col1, w, cy, String.valueOf(PriceTracker.itemScrollerDelay), () -> PriceTracker.itemScrollerDelay = Math.max(0, PriceTracker.itemScrollerDelay - 10), () -> PriceTracker.itemScrollerDelay = Math.min(1000, PriceTracker.itemScrollerDelay + 10));
    }

    /**
     * Nine rows of paired switches, left and right, each bound directly to one PriceTracker flag.
     */
    private void drawRemovalsTab(class_332 context, int cx, int cy, int cw) {
        int col1 = cx, col2 = cx + (cw / 2), w = (cw / 2) - 10;
        
        drawColToggle(context, "No HurtCam", "Убирает наклон экрана", col1, w, cy, PriceTracker.noHurtCam, 0xFF00C853, () -> PriceTracker.noHurtCam = !PriceTracker.noHurtCam);
        drawColToggle(context, "No Item Sway", "Убирает инерцию руки", col2, w, cy, PriceTracker.noItemSway, 0xFF00C853, () -> PriceTracker.noItemSway = !PriceTracker.noItemSway);
        cy += 18;
        drawColToggle(context, "No Portal", "Скрывает портал", col1, w, cy, PriceTracker.noPortal, 0xFF00C853, () -> PriceTracker.noPortal = !PriceTracker.noPortal);
        drawColToggle(context, "No Pumpkin", "Убирает тыкву", col2, w, cy, PriceTracker.noPumpkin, 0xFF00C853, () -> PriceTracker.noPumpkin = !PriceTracker.noPumpkin);
        cy += 18;
        drawColToggle(context, "No Scoreboard", "Скрывает статистику", col1, w, cy, PriceTracker.noScoreboard, 0xFF00C853, () -> PriceTracker.noScoreboard = !PriceTracker.noScoreboard);
        drawColToggle(context, "No Bossbar", "Скрывает боссбар", col2, w, cy, PriceTracker.noBossbar, 0xFF00C853, () -> PriceTracker.noBossbar = !PriceTracker.noBossbar);
        cy += 18;
        drawColToggle(context, "No Weather", "Отключает дождь", col1, w, cy, PriceTracker.noWeather, 0xFF00C853, () -> PriceTracker.noWeather = !PriceTracker.noWeather);
        drawColToggle(context, "No Totem Anim", "Убирает тотем", col2, w, cy, PriceTracker.noTotemAnim, 0xFF00C853, () -> PriceTracker.noTotemAnim = !PriceTracker.noTotemAnim);
        cy += 18;
        drawColToggle(context, "No Blindness", "Убирает слепоту", col1, w, cy, PriceTracker.noBlindness, 0xFF00C853, () -> PriceTracker.noBlindness = !PriceTracker.noBlindness);
        drawColToggle(context, "No Underwater", "Прозрачная вода", col2, w, cy, PriceTracker.noUnderwater, 0xFF00C853, () -> PriceTracker.noUnderwater = !PriceTracker.noUnderwater);
        cy += 18;
        drawColToggle(context, "No Particles", "Скрывает частицы", col1, w, cy, PriceTracker.noBlockParticles, 0xFF00C853, () -> PriceTracker.noBlockParticles = !PriceTracker.noBlockParticles);
        drawColToggle(context, "No Shadows", "Убирает тени сущностей", col2, w, cy, PriceTracker.noShadows, 0xFF00C853, () -> PriceTracker.noShadows = !PriceTracker.noShadows);
        cy += 18;
        drawColToggle(context, "No Arrows", "Скрывает стрелы", col1, w, cy, PriceTracker.noArrows, 0xFF00C853, () -> PriceTracker.noArrows = !PriceTracker.noArrows);
        drawColToggle(context, "No Holograms", "Скрывает тексты", col2, w, cy, PriceTracker.noHolograms, 0xFF00C853, () -> PriceTracker.noHolograms = !PriceTracker.noHolograms);
        cy += 18;
        drawColToggle(context, "No Container BG", "Убирает фон сундуков", col1, w, cy, PriceTracker.noContainerBackground, 0xFF00C853, () -> PriceTracker.noContainerBackground = !PriceTracker.noContainerBackground);
        drawColToggle(context, "No Smoke", "Скрывает дым", col2, w, cy, PriceTracker.noSmoke, 0xFF00C853, () -> PriceTracker.noSmoke = !PriceTracker.noSmoke);
        cy += 18;
        drawColToggle(context, "No Vignette", "Убирает виньетку", col1, w, cy, PriceTracker.noVignette, 0xFF00C853, () -> PriceTracker.noVignette = !PriceTracker.noVignette);
        drawColToggle(context, "No Tab", "Скрывает TAB", col2, w, cy, PriceTracker.noTab, 0xFF00C853, () -> PriceTracker.noTab = !PriceTracker.noTab);
        cy += 18;
    }

    private void drawSoundsTab(class_332 context, int cx, int cy, int cw) {
        // Switches show "sound on", so the mute flags are inverted for display
        int w = cw - 20, is = 22;
        // Switches are 320 px wide with a 22-px row step. Each click flips the mute flag, so a
        // switch shown as on means that flag is false.
        drawColToggle(context, "Звук Визера", "Отключает звук спавна визера", cx, w, cy, !PriceTracker.muteWither, 0xFF00C853, () -> PriceTracker.muteWither = !PriceTracker.muteWither); cy += is;
        drawColToggle(context, "Звук Энда", "Отключает звук портала", cx, w, cy, !PriceTracker.muteEndPortal, 0xFF00C853, () -> PriceTracker.muteEndPortal = !PriceTracker.muteEndPortal); cy += is;
        drawColToggle(context, "Звук Трезубца", "Отключает звуки трезубца", cx, w, cy, !PriceTracker.muteTrident, 0xFF00C853, () -> PriceTracker.muteTrident = !PriceTracker.muteTrident); cy += is;
        drawColToggle(context, "Звук Опыта", "Отключает звуки банок", cx, w, cy, !PriceTracker.muteExpBottles, 0xFF00C853, () -> PriceTracker.muteExpBottles = !PriceTracker.muteExpBottles); cy += is;
        drawColToggle(context, "Музыка", "Отключает пластинки", cx, w, cy, !PriceTracker.muteMusicDiscs, 0xFF00C853, () -> PriceTracker.muteMusicDiscs = !PriceTracker.muteMusicDiscs); cy += is;
        drawColToggle(context, "Звуки Ивентов", "Отключает ивенты", cx, w, cy, !PriceTracker.muteEvents, 0xFF00C853, () -> PriceTracker.muteEvents = !PriceTracker.muteEvents); cy += is;
    }

    /**
     * Draws a label and a minus, value and plus group 65 px in from the column's right end: minus
     * at ctrlX, the value centered 24 px in, plus 36 px in. With a 160-px column, ctrlX is startX
     * + 95. Each button runs its lambda on a fresh click, so one click is one step.
     */
    private void drawColAdjuster(class_332 context, String text, int startX, int colWidth, int btnY, String valText, Runnable onMinus, Runnable onPlus) {
        context.method_51433(field_22793, text, startX, btnY + 4, 0xFFFFFFFF, false);
        int ctrlX = startX + colWidth - 65; 
        
        boolean hMinus = isHovered(mouseX, mouseY, ctrlX, btnY + 2, 12, 12);
        drawRoundedRect(context, ctrlX, btnY + 2, 12, 12, hMinus ? 0xFF666677 : 0xFF444455);
        context.method_51433(field_22793, "-", ctrlX + 4, btnY + 4, 0xFFFFFFFF, false);
        if (hMinus && leftClicked) onMinus.run();

        int valW = field_22793.method_1727(valText);
        context.method_51433(field_22793, valText, ctrlX + 24 - (valW / 2), btnY + 4, 0xFFFFFFFF, false);

        boolean hPlus = isHovered(mouseX, mouseY, ctrlX + 36, btnY + 2, 12, 12);
        drawRoundedRect(context, ctrlX + 36, btnY + 2, 12, 12, hPlus ? 0xFF666677 : 0xFF444455);
        context.method_51433(field_22793, "+", ctrlX + 39, btnY + 4, 0xFFFFFFFF, false);
        if (hPlus && leftClicked) onPlus.run();
    }

    /**
     * Draws a label and a 20x10 switch at the column's right end, with the knob 11 px in when on
     * and 2 px in when off. The whole 16-px row is the hover and click area, and hovering it also
     * offers the tooltip.
     */
    private void drawColToggle(class_332 context, String text, String tooltip, int startX, int colWidth, int btnY, boolean state, int onColor, Runnable action) {
        context.method_51433(field_22793, text, startX, btnY + 4, 0xFFFFFFFF, false);
        if (isHovered(mouseX, mouseY, startX, btnY, colWidth, 16)) { this.hoveredTooltip = tooltip; this.tooltipX = mouseX; this.tooltipY = mouseY; }
        int swX = startX + colWidth - 20, swY = btnY + 3;
        drawRoundedRect(context, swX, swY, 20, 10, state ? onColor : 0xFF333333);
        drawRoundedRect(context, state ? swX + 11 : swX + 2, swY + 2, 7, 6, 0xFFFFFFFF);
        if (isHovered(mouseX, mouseY, startX, btnY, colWidth, 16) && leftClicked) action.run();
    }

    /**
     * Draws a 45-px strip of thumbnails shifted left by the scroll offset, outlines the entry
     * whose name matches the saved selection, and selects an entry on click. The scroll value
     * arrives as a copy and is only read here; method_25401 is what changes it.
     */
    private void drawScrollArea(class_332 context, String title, List<Entry> items, int rx, int ry, int rw, double scroll, boolean isFriend, boolean isLogo) {
        context.method_51433(field_22793, title, rx, ry - 10, 0xFFAAAAAA, false);
        drawRoundedRect(context, rx, ry, rw, 45, 0x44000000);
        // Marks the strip region by its corners; the call after the loop closes it again.
        context.method_44379(rx, ry, rx + rw, ry + 45);
        
        // Entries start 5 px in and advance 45 px each; with a scroll of 50, the second entry
        // lands at rx + 5 + 45 - 50 = rx.
        int currentX = rx + 5 - (int)scroll;
        for (Entry item : items) {
            // Only draw entries that are inside the visible strip
            if (currentX + LOGO_SIZE > rx && currentX < rx + rw) {
                boolean hover = isHovered(mouseX, mouseY, currentX, ry + 5, LOGO_SIZE, LOGO_SIZE);
                String selectedName;
                if (isLogo) selectedName = isFriend ? PriceTracker.selectedFriendLogo : PriceTracker.selectedEnemyLogo;
                else selectedName = isFriend ? PriceTracker.selectedFriendSkin : PriceTracker.selectedEnemySkin;
                
                // Selection works by name: the file name for textures loaded from disk, or a
                // DEFAULT_ name for the built-in ones.
                boolean selected = item.name.equals(selectedName);
                
                if (selected) drawRoundedRect(context, currentX - 2, ry + 3, LOGO_SIZE + 4, LOGO_SIZE + 4, isFriend ? 0xFF00FF00 : 0xFFFF0000);
                else if (hover) drawRoundedRect(context, currentX - 2, ry + 3, LOGO_SIZE + 4, LOGO_SIZE + 4, 0xFFFFFFFF);
                
                if (hover) {
                    this.hoveredTooltip = item.name; this.tooltipX = mouseX; this.tooltipY = mouseY;
                    if (leftClicked) {
                        if (isLogo) {
                            if (isFriend) PriceTracker.selectedFriendLogo = item.name; else PriceTracker.selectedEnemyLogo = item.name;
                        } else {
                            if (isFriend) PriceTracker.selectedFriendSkin = item.name; else PriceTracker.selectedEnemySkin = item.name;
                        }
                    }
                }
                
                // If drawing the texture throws, a grey box labelled ERR takes its place, so one
                // bad entry does not stop the rest of the strip.
                try {
                    context.method_70845(item.id, currentX, ry + 5, currentX + LOGO_SIZE, ry + 5 + LOGO_SIZE, 0f, 1f, 0f, 1f);
                } catch (Exception e) { 
                    context.method_25294(currentX, ry + 5, currentX + LOGO_SIZE, ry + 5 + LOGO_SIZE, 0xFF555555); 
                    context.method_51433(field_22793, "ERR", currentX + 8, ry + 18, 0xFFFFFFFF, false); 
                }
            }
            // The position advances even for entries that are not drawn, so every entry keeps the
            // same place whether or not it is visible.
            currentX += LOGO_SIZE + LOGO_SPACING;
        }
        context.method_44380();
    }

    /**
     * Sends wheel input to the strip under the cursor on the Logos and Skins tabs, and otherwise
     * passes it to the base screen. The horizontal amount wins when it is nonzero. Each notch
     * moves 25 px and the offset has a floor of 0, so one notch up from 30 gives 5 and the next
     * gives 0.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        double amount = horizontalAmount != 0 ? horizontalAmount : verticalAmount;
        
        if (currentTab == Tab.LOGOS) {
            // 187 and 247 are where drawLogosTab places its strips; the test spans the full panel
            // width rather than just the content width.
            if (isHovered((int) mouseX, (int) mouseY, x, y + 187, width, 45)) { LogoManager.friendScroll = Math.max(0, LogoManager.friendScroll - amount * 25); return true; }
            if (isHovered((int) mouseX, (int) mouseY, x, y + 247, width, 45)) { LogoManager.vragScroll = Math.max(0, LogoManager.vragScroll - amount * 25); return true; }
        }
        if (currentTab == Tab.SKINS) {
            // 82 and 142 come from drawSkinsTab's layout.
            if (isHovered((int) mouseX, (int) mouseY, x, y + 82, width, 45)) { SkinManager.friendScroll = Math.max(0, SkinManager.friendScroll - amount * 25); return true; }
            if (isHovered((int) mouseX, (int) mouseY, x, y + 142, width, 45)) { SkinManager.vragScroll = Math.max(0, SkinManager.vragScroll - amount * 25); return true; }
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Both edges are inclusive, so a 70-px area accepts 71 pixel columns.
     */
    private boolean isHovered(int mx, int my, int hx, int hy, int hw, int hh) { return mx >= hx && mx <= hx + hw && my >= hy && my <= hy + hh; }
    /**
     * Builds a rounded shape from seven rectangles: a body inset 2 px at left and right at full
     * height, two 2-px side strips inset 2 px at top and bottom, and one pixel on each corner's
     * diagonal. That leaves three pixels empty at every corner.
     */
    private void drawRoundedRect(class_332 context, int rx, int ry, int rw, int rh, int color) {
        context.method_25294(rx + 2, ry, rx + rw - 2, ry + rh, color); context.method_25294(rx, ry + 2, rx + 2, ry + rh - 2, color);
        context.method_25294(rx + rw - 2, ry + 2, rx + rw, ry + rh - 2, color); context.method_25294(rx + 1, ry + 1, rx + 2, ry + 2, color);
        context.method_25294(rx + rw - 2, ry + 1, rx + rw - 1, ry + 2, color); context.method_25294(rx + 1, ry + rh - 2, rx + 2, ry + rh - 1, color);
        context.method_25294(rx + rw - 2, ry + rh - 2, rx + rw - 1, ry + rh - 1, color);
    }
    public boolean method_25421() { return false; }

    /**
     * Pairs a registered texture id with the name used to pick it and to match the saved
     * selection.
     */
    public static class Entry { public final class_2960 id; public final String name; public Entry(class_2960 id, String name) { this.id = id; this.name = name; } }
    
    /**
     * Static registry of friend and vrag logo entries plus the scroll offsets of their strips.
     * After reload, each list holds a built-in default at index 0 followed by the files from disk.
     */
    public static class LogoManager {
        public final static List<Entry> friendLogos = new ArrayList<>();
        public final static List<Entry> vragLogos = new ArrayList<>();
        public static double friendScroll = 0, vragScroll = 0;

        public static void reload() {
            // Free previously registered dynamic textures before reloading
            class_1060 tm = class_310.method_1551().method_1531();
            // Only ids in the neofriends namespace are released, and those are the ones
            // loadFromDir registered; the built-in auctionpricer defaults are left alone.
            for (Entry e : friendLogos) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            for (Entry e : vragLogos) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            friendLogos.clear(); vragLogos.clear();

            // The defaults go in first so each strip starts with them at its left end.
            friendLogos.add(new Entry(class_2960.method_60655("auctionpricer", "textures/logo.png"), "DEFAULT_FRIEND"));
            vragLogos.add(new Entry(class_2960.method_60655("auctionpricer", "textures/antilogo.png"), "DEFAULT_ENEMY"));

            loadFromDir(new File("config/neofriends/logos/friends"), friendLogos, "friend_logo");
            loadFromDir(new File("config/neofriends/logos/vrag"), vragLogos, "vrag_logo");

            // A null selection falls back to the default name. A selection naming a file that is
            // gone is kept as it is, and the getters below then return the built-in texture.
            if (PriceTracker.selectedFriendLogo == null) PriceTracker.selectedFriendLogo = "DEFAULT_FRIEND";
            if (PriceTracker.selectedEnemyLogo == null) PriceTracker.selectedEnemyLogo = "DEFAULT_ENEMY";
        }

        /**
         * Linear search by name that falls back to the built-in logo when nothing matches, so
         * callers always get an id.
         */
        public static class_2960 getActiveFriendLogoId() { for (Entry e : friendLogos) if (e.name.equals(PriceTracker.selectedFriendLogo)) return e.id; return class_2960.method_60655("auctionpricer", "textures/logo.png"); }
        public static class_2960 getActiveEnemyLogoId() { for (Entry e : vragLogos) if (e.name.equals(PriceTracker.selectedEnemyLogo)) return e.id; return class_2960.method_60655("auctionpricer", "textures/antilogo.png"); }
    }

    /**
     * Works the same way as LogoManager but for skins, with its own lists, defaults and scroll
     * offsets.
     */
    public static class SkinManager {
        public final static List<Entry> friendSkins = new ArrayList<>();
        public final static List<Entry> vragSkins = new ArrayList<>();
        public static double friendScroll = 0, vragScroll = 0;

        public static void reload() {
            class_1060 tm = class_310.method_1551().method_1531();
            
            // As with logos, only the textures loaded from disk are released before the lists are
            // cleared.
            for (Entry e : friendSkins) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            for (Entry e : vragSkins) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            friendSkins.clear(); vragSkins.clear();

            friendSkins.add(new Entry(class_2960.method_60655("auctionpricer", "textures/friend.png"), "DEFAULT_FRIEND_SKIN"));
            vragSkins.add(new Entry(class_2960.method_60655("auctionpricer", "textures/enemy.png"), "DEFAULT_ENEMY_SKIN"));

            loadFromDir(new File("config/neofriends/skins/friends"), friendSkins, "friend_skin");
            loadFromDir(new File("config/neofriends/skins/vrag"), vragSkins, "vrag_skin");

            if (PriceTracker.selectedFriendSkin == null) PriceTracker.selectedFriendSkin = "DEFAULT_FRIEND_SKIN";
            if (PriceTracker.selectedEnemySkin == null) PriceTracker.selectedEnemySkin = "DEFAULT_ENEMY_SKIN";
        }

        /**
         * Falls back to the built-in skin texture when the saved name matches no entry.
         */
        public static class_2960 getActiveFriendSkinId() { for (Entry e : friendSkins) if (e.name.equals(PriceTracker.selectedFriendSkin)) return e.id; return class_2960.method_60655("auctionpricer", "textures/friend.png"); }
        public static class_2960 getActiveEnemySkinId() { for (Entry e : vragSkins) if (e.name.equals(PriceTracker.selectedEnemySkin)) return e.id; return class_2960.method_60655("auctionpricer", "textures/enemy.png"); }
    }

    /**
     * Loads every .png in dir, matching the extension case-insensitively, as a texture registered
     * under a fresh neofriends id, and appends an Entry named after the file. A missing folder is
     * created first; if that fails, or the listing returns null, nothing is added. A file that
     * cannot be read or decoded is skipped by the catch, and the rest still load.
     */
    private static void loadFromDir(File dir, List<Entry> list, String prefix) {
        if (!dir.exists() && !dir.mkdirs()) return;
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".png"));
        if (files == null) return;
        for (File file : files) {
            String fileName = file.getName();
            try (InputStream stream = new FileInputStream(file)) {
                class_1011 image = class_1011.method_4309(stream);
                // The texture is made at the image's size and the decoded pixels are copied into
                // it; the decoded image is closed once the copy is done.
                class_1043 texture = new class_1043(() -> "dynamic_" + fileName, image.method_4307(), image.method_4323(), false);
                if(texture.method_4525() != null) texture.method_4525().method_4317(image);
                image.close();
                texture.method_4524();
                // Timestamp keeps ids unique across reloads
                class_2960 id = class_2960.method_60655("neofriends", prefix + "_" + Math.abs(fileName.hashCode()) + "_" + System.currentTimeMillis());
                class_310.method_1551().method_1531().method_4616(id, texture);
                // The entry name is the file name with its extension, such as cat.png, and that is
                // the value PriceTracker stores as the selection.
                list.add(new Entry(id, fileName));
            } catch (Exception ignored) {}
        }
    }
}
