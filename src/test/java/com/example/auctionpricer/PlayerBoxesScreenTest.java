/*
 * Opens the Render tab, clicks its hitbox header to reach LogoMenuScreen, then works its width
 * slider, fill toggle, colour picker and panel drag with real mouse events, checking the
 * PriceTracker field each control writes.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Player Boxes screen, opened from the Render tab's hitbox header, by press, drag and release. */
class PlayerBoxesScreenTest {
    @AfterEach
    void close() { Game.client.method_1507(null); }

    @Test
    void slidersTogglesAndColoursFollowTheMouse() {
        PriceTracker.enableHitboxFill = true;
        SettingsScreenTest.open();
        Game.click(60, 86);
        Game.click(150, 119);
        assertInstanceOf(LogoMenuScreen.class, Game.client.field_1755);

        // A 40 px drag on the width slider lands on 1.55.
        Game.drag(320, 80, 360, 80);
        assertEquals(1.55f, PriceTracker.hitboxWidth, 0.001f);
        Game.click(390, 215);
        assertFalse(PriceTracker.enableHitboxFill);

        PriceTracker.friendHitboxColor = 0xFFFFFF;
        // Opens the friend colour picker; the drag inside it takes the colour from white to
        // 0x804040.
        Game.click(390, 325);
        Game.drag(450, 60, 490, 95);
        assertEquals(0x804040, PriceTracker.friendHitboxColor);

        // Dragging the panel's header moves every control by 20,20, so the toggle clicked at
        // 390,215 is now at 410,235 and turns the fill back on.
        Game.drag(200, 40, 220, 60);
        Game.click(410, 235);
        assertTrue(PriceTracker.enableHitboxFill, "the toggle moved with the panel");
    }
}
