/*
 * Writes small PNG files into the config folders that the Logos and Skins tabs list, then opens
 * the settings screen and clicks through it with real mouse events. It checks the lists in
 * FriendGuiScreen's LogoManager and SkinManager, the selected file name in PriceTracker, and the
 * id each resolves to. Scroll offsets are static fields, set to zero before each wheel event so
 * the step size can be checked exactly. After every test the screen is closed, and each test opens
 * its own.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Logos and Skins tabs, with PNG files the player dropped into the config folder. */
class LogosAndSkinsTest {
    /** The game starts with a clean config folder: start it before dropping files there. */
    @BeforeAll
    static void start() { assertNotNull(Game.client); }

    /**
     * Setting no screen closes the settings screen, so no tab or scroll position carries into the
     * next test's clicks.
     */
    @AfterEach
    void close() { Game.client.method_1507(null); }

    /**
     * Writes an 8 by 8 ARGB PNG under folder, making the folders first because the game starts
     * with no config folder.
     */
    static void png(String folder, String name) throws Exception {
        File dir = new File(folder);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, name));
    }

    @Test
    void aDroppedLogoShowsInItsStripAndAClickSelectsIt() throws Exception {
        png("config/neofriends/logos/friends", "mine.png");
        SettingsScreenTest.open();
        // The tab button at 60,132 opens the Logos tab, which lists the folder's files when shown.
        Game.click(60, 132);
        // The built-in default logo is first, so the dropped file sits at index 1.
        assertEquals("DEFAULT_FRIEND", FriendGuiScreen.LogoManager.friendLogos.get(0).name);
        assertEquals("mine.png", FriendGuiScreen.LogoManager.friendLogos.get(1).name);
        assertNotEquals(0xFF555555, Game.pixel(150, 230), "the default logo draws, not an ERR tile");

        // The second tile of the friend strip is the dropped file; clicking it stores its file
        // name as the selection.
        Game.click(197, 229);
        assertEquals("mine.png", PriceTracker.selectedFriendLogo);
        assertTrue(IntStream.range(211, 240).anyMatch(x -> IntStream.range(227, 236).anyMatch(y -> Game.pixel(x, y) == 0xFFFFFFFF)),
                "the hovered logo's name is drawn just right of the cursor");
        assertEquals(FriendGuiScreen.LogoManager.friendLogos.get(1).id, FriendGuiScreen.LogoManager.getActiveFriendLogoId());
        // The active logo's id comes from the list entry and lies in the "neofriends" namespace.
        assertEquals("neofriends", FriendGuiScreen.LogoManager.getActiveFriendLogoId().method_12836());
    }

    @Test
    void theWheelScrollsTheStripUnderTheCursor() {
        SettingsScreenTest.open();
        Game.click(60, 132);
        FriendGuiScreen.LogoManager.friendScroll = 0;
        FriendGuiScreen.LogoManager.vragScroll = 0;
        // Button 5 is one wheel-down step in X; over the enemy strip at y 290 it moves only
        // vragScroll, by 25.
        Game.xdotool("mousemove", 300, 290, "click", 5);
        Game.framesUntil(() -> FriendGuiScreen.LogoManager.vragScroll == 25);
        assertEquals(0, FriendGuiScreen.LogoManager.friendScroll);
        // The same step over the friend strip at y 225 moves only friendScroll and leaves the
        // enemy offset at 25.
        Game.xdotool("mousemove", 300, 225, "click", 5);
        Game.framesUntil(() -> FriendGuiScreen.LogoManager.friendScroll == 25);
        assertEquals(25, FriendGuiScreen.LogoManager.vragScroll);

        // The Skins tab at 60,155 has its own scroll field, with the friend strip under y 146.
        Game.click(60, 155);
        FriendGuiScreen.SkinManager.friendScroll = 0;
        Game.xdotool("mousemove", 300, 146, "click", 5);
        Game.framesUntil(() -> FriendGuiScreen.SkinManager.friendScroll == 25);
    }

    @Test
    void aDroppedEnemySkinShowsAndAClickSelectsIt() throws Exception {
        png("config/neofriends/skins/vrag", "evil.png");
        SettingsScreenTest.open();
        Game.click(60, 155);
        // As with logos, the built-in skin is first and the dropped enemy skin is at index 1.
        assertEquals("evil.png", FriendGuiScreen.SkinManager.vragSkins.get(1).name);
        Game.click(197, 184);
        assertEquals("evil.png", PriceTracker.selectedEnemySkin);
        assertEquals(FriendGuiScreen.SkinManager.vragSkins.get(1).id, FriendGuiScreen.SkinManager.getActiveEnemySkinId());
    }
}
