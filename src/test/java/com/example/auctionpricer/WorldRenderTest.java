/*
 * Renders frames and inspects what the client queues: box submissions for friend, enemy and other
 * hitboxes, the labels drawn, and pixels of the boss bar and container background. It then checks
 * which shader names resolve in the mod's namespace and that a name sits in one faction at most.
 * reset runs after every test and removes every entity but the local player, clears boss bars and
 * the screen, and resets the hitbox and removal flags, so each test starts with fill boxes for
 * listed players only and nothing hidden.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;

import net.minecraft.DroppedItem;
import net.minecraft.class_10799;
import net.minecraft.class_11659;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_742;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The render mixins acting on what the game renders each frame, and the factions. */
class WorldRenderTest {
    @AfterEach
    void reset() {
        Game.client.field_1687.entities.removeIf(e -> e != Game.client.field_1724);
        Game.client.hud.bossBars.bars.clear();
        Game.client.method_1507(null);
        PriceTracker.hitboxFillAll = false;
        PriceTracker.hitboxRGB = false;
        PriceTracker.enableHitboxFill = true;
        PriceTracker.enableHitboxLines = false;
        PriceTracker.noBossbar = PriceTracker.noHolograms = PriceTracker.noContainerBackground = false;
    }

    /**
     * Adds the entity to the world and returns it, so a caller can keep and cast it.
     */
    static class_1297 add(class_1297 entity) { Game.client.field_1687.method_53875(entity); return entity; }

    /** The boxes submitted this frame around the entity standing at x. */
    static List<class_11659.Submission> boxesAt(double x) {
        // Renders one frame, then keeps the submissions whose first vertex lies within 1 block of
        // x; entities stand 10 apart, so each call catches one entity.
        Game.client.render();
        return Game.client.renderQueue.submitted.stream().filter(s -> Math.abs(s.vertices().get(0).position().x - x) < 1).toList();
    }

    /**
     * Lowest, and below highest, x or y over all of a submission's vertices.
     */
    static float min(class_11659.Submission s, boolean y) { return (float) s.vertices().stream().mapToDouble(v -> y ? v.position().y : v.position().x).min().orElseThrow(); }
    static float max(class_11659.Submission s, boolean y) { return (float) s.vertices().stream().mapToDouble(v -> y ? v.position().y : v.position().x).max().orElseThrow(); }

    @Test
    void friendsEnemiesAndOthersGetBoxesInTheirColours() {
        PriceTracker.friends.clear();
        PriceTracker.enemies.clear();
        PriceTracker.friends.add("bob");
        PriceTracker.enemies.add("EVE");
        PriceTracker.friendHitboxColor = 0x00FF66;
        PriceTracker.enemyHitboxColor = 0xFF3333;
        PriceTracker.defaultHitboxColor = 0xFFFFFF;
        PriceTracker.hitboxOpacity = 0.4f;
        // "Bobby" is drawn in the friend colour with friends holding "bob", and "eve" in the enemy
        // colour with enemies holding "EVE", as the checks below show.
        add(new class_742(Game.client.field_1687, "Bobby", 10, 64, 0));
        class_742 eve = (class_742) add(new class_742(Game.client.field_1687, "eve", 20, 64, 0));
        // Eve's size is changed so the enemy box edges differ from the default: 20 + 0.5 = 20.5
        // and 64 + 2 = 66.
        eve.width = 1.0f;
        eve.height = 2.0f;
        add(new class_742(Game.client.field_1687, "Zed", 30, 64, 0));

        class_11659.Submission bob = boxesAt(10).get(0);
        assertEquals(EspRenderLayers.BOX_FILL_VISIBLE, bob.layer());
        assertEquals(24, bob.vertices().size());
        // 9.7 and 65.8 fit a box 0.6 wide and 1.8 tall standing at 10, 64.
        assertEquals(9.7f, min(bob, false), 1e-5);
        assertEquals(65.8f, max(bob, true), 1e-5);
        class_11659.Vertex top = bob.vertices().get(1);
        // 0x00FF66 gives r 0, g 1, b 0x66/255 = 0.4; the fill alpha is hitboxOpacity times 0.55,
        // 0.22 here.
        assertEquals(List.of(0f, 1f, 0.4f, 0.4f * 0.55f), List.of(top.r(), top.g(), top.b(), top.a()));
        class_11659.Submission enemy = boxesAt(20).get(0);
        // 0xFF3333 gives 1, 0.2, 0.2.
        assertEquals(List.of(1f, 0.2f, 0.2f), List.of(enemy.vertices().get(0).r(), enemy.vertices().get(0).g(), enemy.vertices().get(0).b()));
        assertEquals(20.5f, max(enemy, false), 1e-5);
        assertEquals(66f, max(enemy, true), 1e-5);
        // The local player stands at x 0 and gets no box, and Zed, in neither list, gets none
        // until hitboxFillAll is on.
        assertEquals(List.of(), boxesAt(0), "not the player's own box");
        assertEquals(List.of(), boxesAt(30), "not a player in neither list");

        PriceTracker.hitboxFillAll = true;
        // With hitboxFillAll on, Zed is boxed in the default colour, white, so r is 1.
        assertEquals(1f, boxesAt(30).get(0).vertices().get(0).r(), "others in the default colour");

        PriceTracker.enableHitboxFill = false;
        PriceTracker.enableHitboxLines = true;
        PriceTracker.hitboxLineOpacity = 0.6f;
        List<class_11659.Submission> lines = boxesAt(10);
        assertEquals(1, lines.size());
        assertEquals(EspRenderLayers.BOX_LINES, lines.get(0).layer());
        assertEquals(24, lines.get(0).vertices().size());
        // With fill off and lines on, there is one submission in the lines layer, whose alpha is
        // hitboxLineOpacity itself without the 0.55 factor.
        assertEquals(0.6f, lines.get(0).vertices().get(0).a());

        PriceTracker.hitboxRGB = true;
        // The friend colour has r 0, so a positive r shows RGB mode replaced it.
        assertTrue(boxesAt(10).get(0).vertices().get(0).r() > 0, "RGB replaces the friend colour");
    }

    @Test
    void droppedItemsGetAQuarterBoxOnlyWithAllPlayers() {
        // A dropped item gets no box until hitboxFillAll is on, then a quarter-block one: 40 -
        // 0.125 = 39.875 and 64 + 0.25 = 64.25.
        add(new DroppedItem(Game.client.field_1687, new class_1799("apple", 1), 40, 64, 0));
        assertEquals(List.of(), boxesAt(40));
        PriceTracker.hitboxFillAll = true;
        class_11659.Submission box = boxesAt(40).get(0);
        assertEquals(39.875f, min(box, false), 1e-5);
        assertEquals(64.25f, max(box, true), 1e-5);
    }

    @Test
    void removalsHideTheBossBarArmourStandLabelsAndContainerBackgrounds() {
        Game.client.hud.bossBars.bars.add("Boss");
        Game.client.render();
        // The boss bar draws at 341,14; noBossbar leaves sky there.
        assertEquals(0xFFE040E0, Game.pixel(341, 14));
        PriceTracker.noBossbar = true;
        Game.client.render();
        assertEquals(HudTest.SKY, Game.pixel(341, 14));

        class_1531 stand = (class_1531) add(new class_1531(Game.client.field_1687, 5, 64, 5));
        stand.method_5665(class_2561.method_43470("Shop"));
        stand.method_5880(true);
        Game.client.render();
        // Labels queued this frame are the player's name and the stand's custom name; noHolograms
        // drops only the stand's.
        assertEquals(List.of("Player", "Shop"), Game.client.renderQueue.labels.stream().map(class_2561::getString).toList());
        PriceTracker.noHolograms = true;
        Game.client.render();
        assertEquals(List.of("Player"), Game.client.renderQueue.labels.stream().map(class_2561::getString).toList());

        Game.client.method_1507(new class_465(class_2561.method_43470("Chest")));
        Game.client.render();
        // The container screen draws its background at 100,100 and covers 600,400 too;
        // noContainerBackground leaves both as sky.
        assertEquals(0xFFC6C6C6, Game.pixel(100, 100));
        assertNotEquals(HudTest.SKY, Game.pixel(600, 400));
        PriceTracker.noContainerBackground = true;
        Game.client.render();
        assertEquals(HudTest.SKY, Game.pixel(100, 100));
        assertEquals(HudTest.SKY, Game.pixel(600, 400));
    }

    @Test
    void onlyTheNeoEspShaderResolvesInTheModsNamespace() {
        // Only the exact name neo_esp resolves in the auctionpricer namespace; neo_esp_2 keeps
        // minecraft, the lines pipeline uses the game's position_color fragment shader, and the
        // fill pipeline is registered.
        RenderPipeline esp = RenderPipeline.builder().withVertexShader("neo_esp").withFragmentShader("neo_esp").build();
        assertEquals("auctionpricer:neo_esp", esp.vertexShader.toString());
        assertEquals("auctionpricer:neo_esp", esp.fragmentShader.toString());
        assertEquals("minecraft:neo_esp_2", RenderPipeline.builder().withVertexShader("neo_esp_2").build().vertexShader.toString());
        assertEquals("minecraft:core/position_color", EspRenderLayers.LINES_PIPELINE.fragmentShader.toString());
        assertTrue(class_10799.REGISTERED.contains(EspRenderLayers.FILL_VISIBLE_PIPELINE));
    }

    @Test
    void aNameIsInOneFactionAtMostAndMatchesExactly() {
        // Adding Ann to the second faction moves her out of the first, lookups match case exactly,
        // and removePlayer clears her.
        FactionManager.addUssr("Ann");
        FactionManager.addSs("Ann");
        assertTrue(FactionManager.isSs("Ann"));
        assertFalse(FactionManager.isUssr("Ann"));
        assertFalse(FactionManager.isSs("ann"));
        FactionManager.removePlayer("Ann");
        assertFalse(FactionManager.isSs("Ann"));
    }
}
