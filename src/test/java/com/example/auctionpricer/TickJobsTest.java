/*
 * Tests the work the mod does on client ticks: red damage markers, as armour stands, over a nearby
 * player who loses health, fullbright's own night-vision effect, the hurt-camera and FOV options,
 * and the blank white texture. Each test calls tick directly and then reads the world, the local
 * player or the options. The damage test restores the player's health and removes its target, and
 * the fullbright test removes the night vision it added, since the client and player are shared
 * across tests.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1043;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_5250;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

/** What the game's ticks do. */
class TickJobsTest {
    /**
     * The client's local player, shared with every other test class.
     */
    static final class_746 player = Game.client.field_1724;

    /**
     * Returns the first armour stand with a negative id, the mark of a damage marker, or null when
     * none is present.
     */
    static class_1531 indicator() {
        for (class_1297 e : Game.client.field_1687.method_18112()) if (e instanceof class_1531 stand && e.method_5628() < 0) return stand;
        return null;
    }

    @Test
    void lostHealthRaisesARisingRedMarkerForTwentyFiveTicks() {
        PriceTracker.enableDamageIndicators = true;
        class_742 target = new class_742(Game.client.field_1687, "Target", 5, 64, 5);
        Game.client.field_1687.method_53875(target);
        // The first tick records the new player's health, so the later drop is measured from it.
        Game.client.tick();
        // The local player losing health makes no marker.
        player.health = 15f;
        Game.client.tick();
        assertNull(indicator(), "not for the player");

        // A drop to 16.5 is labelled "-3.5" in 0xFF3333 on an invisible stand whose name is always
        // shown.
        target.health = 16.5f;
        Game.client.tick();
        class_1531 stand = indicator();
        assertEquals("-3.5", stand.method_5477().getString());
        assertEquals(0xFF3333, ((class_5250) stand.customName).style.color());
        assertTrue(stand.invisible && stand.customNameVisible);
        double y = stand.y;
        // The stand starts 1.8 plus 0.2 above the feet at 64 and has already risen 0.04 on the
        // spawning tick: 64 + 2.0 + 0.04 = 66.04.
        assertEquals(64 + 1.8 + 0.2 + 0.04, y, 1e-5);
        Game.ticks(23);
        // Each tick lifts it 0.04, so 23 more give 66.04 + 0.92 = 66.96.
        assertEquals(y + 23 * 0.04, stand.y, 1e-5);
        Game.client.tick();
        // One more tick is the twenty-fifth, and the stand is gone.
        assertNull(indicator(), "removed after 25 ticks");
        target.method_31472();
        player.health = 20f;
    }

    @Test
    void fullbrightKeepsItsOwnNightVisionAndRemovesOnlyThat() {
        PriceTracker.fullbright = true;
        Game.ticks(2);
        class_1293 effect = player.method_6112(class_1294.field_5925);
        // Fullbright's own night vision lasts 400 ticks; turning fullbright off removes that
        // effect.
        assertEquals(400, effect.method_5584());
        assertFalse(effect.method_5592());
        PriceTracker.fullbright = false;
        Game.client.tick();
        assertFalse(player.method_6059(class_1294.field_5925));

        // A night vision added like a potion's, 600 ticks long, is not fullbright's and stays
        // after the next tick.
        player.method_6092(new class_1293(class_1294.field_5925, 600, 0, false, true, true));
        Game.client.tick();
        assertTrue(player.method_6059(class_1294.field_5925), "a potion's night vision stays");
        player.method_6016(class_1294.field_5925);
    }

    @Test
    void noHurtCamAndNoDynamicFovSetTheOptions() {
        PriceTracker.noHurtCam = false;
        PriceTracker.noDynamicFov = true;
        Game.client.field_1690.method_42448().method_41748(true);
        Game.client.field_1690.method_42454().method_41748(1.0);
        Game.client.field_1690.method_42453().method_41748(0.5);
        Game.client.tick();
        // With noHurtCam off the hurt-camera option is left as set, while noDynamicFov forces both
        // FOV options to 0.0.
        assertTrue(Game.client.field_1690.method_42448().method_41753());
        assertEquals(0.0, Game.client.field_1690.method_42454().method_41753());
        assertEquals(0.0, Game.client.field_1690.method_42453().method_41753());
        PriceTracker.noHurtCam = true;
        Game.client.tick();
        assertFalse(Game.client.field_1690.method_42448().method_41753());
    }

    @Test
    void theBlankWhiteTextureIsRegisteredOnce() {
        Game.client.tick();
        // The first tick registers the texture; the same instance is still there three ticks
        // later, a 1 pixel image of opaque white.
        class_1043 blank = Game.client.method_1531().registered.get(PriceTracker.BLANK_TEXTURE);
        Game.ticks(3);
        assertSame(blank, Game.client.method_1531().registered.get(PriceTracker.BLANK_TEXTURE));
        assertEquals(1, blank.method_4525().method_4307());
        assertEquals(0xFFFFFFFF, blank.method_4525().image.getRGB(0, 0));
    }
}
