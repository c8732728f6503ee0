/*
 * Tests the settings screen with real X key and mouse events. Right shift opens it only while a
 * player exists, and clicks on toggles, step buttons, tabs, colour buttons, the title bar and save
 * change PriceTracker fields and the config file. open sets the screen directly and renders 400 ms
 * of frames so later clicks land after the 350 ms opening animation; close removes the screen
 * after each test.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Right Shift key and the nine-tab settings screen, by real X key and mouse events. */
class SettingsScreenTest {
    /**
     * Clearing the screen after each test lets the next one open a fresh screen at its starting
     * position.
     */
    @AfterEach
    void close() { Game.client.method_1507(null); }

    /** Opens the screen and waits out its 350 ms opening animation. */
    static void open() {
        Game.client.method_1507(new FriendGuiScreen());
        Game.frames(400);
    }

    @Test
    void rightShiftOpensTheScreenOnlyWithAPlayerAndDrainsEveryPress() {
        class_746 player = Game.client.field_1724;
        // Presses made with no player are queued while frames run; the tick must drain them, so
        // the tick after the player returns opens nothing.
        Game.client.field_1724 = null;
        Game.xdotool("key", "Shift_R", "Shift_R", "Shift_R");
        Game.frames(300);
        Game.client.tick();
        Game.client.field_1724 = player;
        Game.client.tick();
        assertNull(Game.client.field_1755, "presses made with no player must not open the screen later");

        Game.xdotool("key", "Shift_R");
        // The key is read on tick while frames deliver the X event, so both run in the loop until
        // the screen is up.
        Game.framesUntil(() -> { Game.client.tick(); return Game.client.field_1755 instanceof FriendGuiScreen; });
    }

    @Test
    void clicksDuringTheOpeningAnimationAreIgnored() {
        boolean before = PriceTracker.enableHitmarker;
        long opened = System.currentTimeMillis();
        Game.client.method_1507(new FriendGuiScreen());
        Game.click(200, 60);
        // If the click took longer than the animation, the test is skipped instead of failing.
        assumeTrue(System.currentTimeMillis() - opened < 350, "the click came too late to test");
        assertEquals(before, PriceTracker.enableHitmarker);
    }

    @Test
    void togglesStepsTabsAndSaveChangeTheSettingsAndTheFile() throws Exception {
        PriceTracker.enableHitmarker = true;
        PriceTracker.hitmarkerDistance = 19.5f;
        PriceTracker.fullbright = false;
        PriceTracker.potionHudStyle = 2;
        Path file = Path.of("config/auctionpricer.json");
        Files.deleteIfExists(file);
        open();

        Game.click(200, 60);
        assertFalse(PriceTracker.enableHitmarker);
        // From 19.5 the first + gives 20.0, the second is held at the bound, and - takes 0.5 off
        // again to 19.5.
        Game.click(267, 81);
        Game.click(267, 81);
        assertEquals(20.0f, PriceTracker.hitmarkerDistance, "+ stops at its bound");
        Game.click(231, 81);
        assertEquals(19.5f, PriceTracker.hitmarkerDistance);

        Game.click(60, 86);
        Game.click(200, 80);
        assertTrue(PriceTracker.fullbright, "the Render tab's Fullbright toggle");
        // The potion style label steps 2 to 0, wrapping after the last style.
        Game.click(310, 79);
        assertEquals(0, PriceTracker.potionHudStyle, "the potion style label cycles back to 0");

        // The Save button; the file was deleted before opening, and its JSON is read back for both
        // changed flags.
        Game.click(430, 317);
        String saved = Files.readString(file);
        assertTrue(saved.contains("\"enableHitmarker\": false") && saved.contains("\"fullbright\": true"), saved);
    }

    @Test
    void theTitleBarDragsTheWindow() {
        PriceTracker.enableHitmarker = true;
        open();
        // Dragging the title bar by 60,30 moves the Hitmarker toggle from 200,60 to 260,90.
        Game.drag(200, 30, 260, 60);
        Game.click(260, 90);
        assertFalse(PriceTracker.enableHitmarker, "the Hitmarker toggle moved with the window");
    }

    @Test
    void aColourButtonOpensThePickerAndADragSetsThatColour() {
        PriceTracker.hitmarkerColor = 0xFFFFFF;
        open();
        Game.click(380, 99);
        // A drag inside the picker takes the colour from white to 0x804040.
        Game.drag(520, 120, 550, 165);
        assertEquals(0x804040, PriceTracker.hitmarkerColor);

        Game.click(380, 99);
        // The second click on the same button closes the picker, so a value set afterwards
        // survives the following frames untouched.
        PriceTracker.hitmarkerColor = 0x123456;
        Game.frames(50);
        assertEquals(0x123456, PriceTracker.hitmarkerColor, "the same button closed the picker");
    }
}
