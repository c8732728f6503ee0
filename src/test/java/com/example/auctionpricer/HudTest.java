/*
 * Renders frames through the booted client and counts pixels in the captured frame to check what
 * the mod's HUD draws. It covers a hitmarker after an attack, the FriendCrit counter and its
 * per-minute log, armour and off-hand cells beside the hotbar, and three styles of effect list.
 * Each test sets the PriceTracker flags it needs and changes the shared local player directly.
 * reset runs after every test and clears the player's effects, equipment and fall state and the
 * HUD-hiding option, so the next test starts from an empty HUD.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntPredicate;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** What the HUD draws each frame. */
class HudTest {
    /**
     * Opaque ARGB colour of a pixel with nothing drawn over the background; assertions compare
     * against it to tell drawn pixels from empty ones.
     */
    static final int SKY = 0xFF6B8CC8;
    /**
     * The client's local player, shared by every test here; tests set its fields directly and
     * reset restores them.
     */
    static final class_746 player = Game.client.field_1724;
    /**
     * A speed effect built by hand in colour 0x33EBFF, the colour the style 1 progress bar and the
     * game's own effect overlay are checked for.
     */
    static final class_6880<class_1291> SPEED = new class_6880<>(new class_1291(class_4081.BENEFICIAL, 0x33EBFF, "effect.minecraft.speed"), new class_5321<>(class_2960.method_60656("speed")));

    @AfterEach
    void reset() {
        player.effects.clear();
        player.equipment.clear();
        player.offhand = class_1799.EMPTY;
        player.field_6017 = 0;
        player.onGround = true;
        // Clears the option the armour test turns on to hide the HUD, and turns friend crits off
        // again.
        Game.client.field_1690.field_1842 = false;
        PriceTracker.enableFriendCrit = false;
    }

    /**
     * Counts pixels in the half-open rectangle from x1,y1 up to but not including x2,y2 that pass
     * the test; 417..437 by 230..250 is a 20 by 20 square, 400 pixels, at the screen centre.
     */
    static int count(int x1, int y1, int x2, int y2, IntPredicate colour) {
        int n = 0;
        for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) if (colour.test(Game.pixel(x, y))) n++;
        return n;
    }

    @Test
    void anAttackDrawsAHitmarkerThatFadesOverTenTicks() {
        PriceTracker.enableHitmarker = true;
        PriceTracker.hitmarkerOpacity = 1.0f;
        PriceTracker.hitmarkerColor = 0x00FF00;
        // Attacking an armour stand starts the hitmarker, which LoadTest shows sets hitmarkerTicks
        // to 10.
        Game.client.interactionManager.method_2918(player, new class_1531(Game.client.field_1687, 0, 0, 0));
        Game.client.render();
        // With opacity 1.0 and colour 0x00FF00 the X draws as exactly 0xFF00FF00, and more than
        // eight such pixels must appear.
        assertTrue(count(417, 230, 437, 250, c -> c == 0xFF00FF00) > 8, "an opaque green X at the centre");
        Game.ticks(5);
        Game.client.render();
        // Five of the ten ticks later the alpha is below full, so no pixel is pure green while
        // more than eight non-sky pixels remain.
        assertEquals(0, count(417, 230, 437, 250, c -> c == 0xFF00FF00), "half faded");
        assertTrue(count(417, 230, 437, 250, c -> c != SKY) > 8);
        Game.ticks(5);
        Game.client.render();
        assertEquals(0, count(417, 230, 437, 250, c -> c != SKY), "gone after ten ticks");
    }

    @Test
    void aCriticalHitOnAFriendIsCountedShownAndLoggedEachMinute() throws Exception {
        PriceTracker.friends.clear();
        PriceTracker.friends.add("bob");
        PriceTracker.enableFriendCrit = true;
        PriceTracker.friendCritCount = 0;
        // Two players at the same spot; "Bob" counts as the friend "bob", so the friend match here
        // ignores case, while "Eve" is in no list.
        class_742 bob = new class_742(Game.client.field_1687, "Bob", 2, 64, 2);
        class_742 eve = new class_742(Game.client.field_1687, "Eve", 2, 64, 2);
        // A positive fall distance while off the ground makes the first two attacks critical; the
        // one on Eve is not on a friend, and the third, on the ground, is not critical, so the
        // count ends at one.
        player.field_6017 = 1.5f;
        player.onGround = false;
        Game.client.interactionManager.method_2918(player, bob);
        Game.client.interactionManager.method_2918(player, eve);
        player.onGround = true;
        Game.client.interactionManager.method_2918(player, bob);
        assertEquals(1, PriceTracker.friendCritCount, "only the falling hit on the friend");

        Game.client.render();
        // The FriendCrit box is drawn in the top-left corner.
        assertNotEquals(SKY, Game.pixel(12, 12), "the FriendCrit box");
        Path log = Path.of("friend_crits.txt");
        // The log is deleted first so the read below sees only what this minute appends.
        Files.deleteIfExists(log);
        // 1200 ticks is one minute at the game's 20 ticks per second; then the count is written to
        // the log and reset to zero.
        Game.ticks(1200);
        assertTrue(Files.readString(log).trim().endsWith("Критов по друзьям за 1 минуту: 1"));
        assertEquals(0, PriceTracker.friendCritCount);
    }

    @Test
    void armourAndOffHandAreDrawnBesideTheHotbarUnlessTheHudIsHidden() {
        PriceTracker.armorHud = true;
        // A helmet in the head slot shows in the last armour cell at x 590, and the off-hand item
        // left of the hotbar at x 310.
        player.equipment.put(class_1304.field_6169, new class_1799("helmet", 1));
        player.offhand = new class_1799("shield", 1);
        Game.client.render();
        assertEquals(0xFF8B8B8B, Game.pixel(590, 462), "the helmet, in the last cell");
        assertEquals(0xFF8B8B8B, Game.pixel(310, 462), "the off-hand item");
        // An empty cell still draws its background, so it is not sky.
        assertNotEquals(SKY, Game.pixel(530, 462), "the empty boots cell keeps its background");
        Game.client.field_1690.field_1842 = true;
        Game.client.render();
        assertEquals(SKY, Game.pixel(590, 462));
    }

    @Test
    void theEffectListHasThreeStylesAndHidesTheGamesOwnOverlay() {
        PriceTracker.potionHud = true;
        // The effect runs 1850 ticks at amplifier 1.
        player.method_6092(new class_1293(SPEED, 1850, 1, false, true, true));
        PriceTracker.potionHudStyle = 0;
        Game.client.render();
        assertNotEquals(SKY, Game.pixel(140, 45), "style 0: a 140 px box below the header");
        // While the mod's list is on, the game's own effect overlay in the top-right corner is not
        // drawn.
        assertNotEquals(0xFF33EBFF, Game.pixel(831, 5), "the game's overlay is not drawn");
        PriceTracker.potionHudStyle = 1;
        Game.client.render();
        assertEquals(0xFF33EBFF, Game.pixel(6, 51), "style 1: the progress bar in the effect's colour");
        assertEquals(SKY, Game.pixel(140, 45));
        PriceTracker.potionHudStyle = 2;
        Game.client.render();
        assertNotEquals(SKY, Game.pixel(132, 40), "style 2: a 130 px box");
        assertEquals(SKY, Game.pixel(6, 51));

        // Turning the list off brings the game's overlay back; the flag is set on again because
        // reset does not restore it.
        PriceTracker.potionHud = false;
        Game.client.render();
        assertEquals(0xFF33EBFF, Game.pixel(831, 5), "with the list off the game's overlay is back");
        PriceTracker.potionHud = true;
    }
}
