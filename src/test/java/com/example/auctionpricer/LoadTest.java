/*
 * Checks, after one client tick, that the mod's entrypoint ran: both key bindings exist with their
 * default keys and category, the tick handler registered the blank texture, the chat handler
 * swallows a command, and the attack mixin starts the hitmarker countdown.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1531;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void theLoaderStartsTheModWithItsKeysHandlersAndMixins() {
        Game.client.tick();
        class_304 settings = class_304.ALL.stream().filter(k -> k.name.equals("key.auctionpricer.settings")).findFirst().orElseThrow();
        class_304 zoom = class_304.ALL.stream().filter(k -> k.name.equals("key.auctionpricer.zoom")).findFirst().orElseThrow();
        // 344 is GLFW's key code for right shift, the key SettingsScreenTest presses to open the
        // screen.
        assertEquals(344, settings.key);
        assertEquals('C', zoom.key);
        assertEquals("auctionpricer:main", settings.category.id().toString());
        // The tick handler ran, the chat handler stops commands, and HitmarkerMixin is woven into the attack.
        assertTrue(Game.client.method_1531().registered.containsKey(PriceTracker.BLANK_TEXTURE));
        // A command prints nothing, so an empty capture shows the line never reached chat.
        assertEquals("", Game.chat(".vrag remove nobody"));
        PriceTracker.enableHitmarker = true;
        PriceTracker.hitmarkerTicks = 0;
        Game.client.interactionManager.method_2918(Game.client.field_1724, new class_1531(Game.client.field_1687, 0, 0, 0));
        // The attack sets the countdown to its full ten ticks.
        assertEquals(10, PriceTracker.hitmarkerTicks);
    }
}
