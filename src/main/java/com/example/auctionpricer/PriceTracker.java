/*
 * Client-side mod entry point that keeps every setting in static fields, which other code reads
 * and writes directly. onInitializeClient first loads the JSON config, then registers two key
 * bindings and three callbacks: a per-tick handler, a HUD render handler and a chat filter. The
 * tick handler creates a shared blank texture, opens the settings screen, enforces the effect and
 * option toggles, counts down the hit marker, spawns and ages floating damage numbers, and flushes
 * the crit counter to a log file. The render handler draws the hit marker, the FriendCrit counter,
 * the armor and offhand bar, and the effect list in one of three styles. The chat filter sends
 * .friend and .vrag commands to handleCommand, which edits the friend and enemy sets and saves
 * them with saveConfig; every file read or write swallows its exceptions.
 */
package com.example.auctionpricer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4081;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import org.lwjgl.glfw.GLFW;

/**
 * Fabric creates one instance and calls onInitializeClient; the instance holds no state, so GUI
 * and render code elsewhere reach the settings as PriceTracker.field.
 */
public class PriceTracker implements ClientModInitializer {

    public static boolean isEnemyFaction = false;
    public static boolean streamerMode = false;
    public static boolean enableHitmarker = true;
    /**
     * Decremented once per client tick until it reaches zero, and the marker is drawn while it is
     * positive. Alpha is min(ticks / 10, 1) times hitmarkerOpacity, so 5 ticks left at opacity 1.0
     * draws at half alpha, and any value of 10 or more draws fully.
     */
    public static int hitmarkerTicks = 0;
    /**
     * Gap in pixels between screen centre and each arm, truncated to int when drawn; with the
     * defaults 2.0 and 5.0, each arm spans 2 to 7 pixels from the centre.
     */
    public static float hitmarkerDistance = 2.0f;
    public static float hitmarkerLength = 5.0f;
    /**
     * Multiplier on the fade alpha; 1.0 leaves the fade as is, and 0.0 hides the marker.
     */
    public static float hitmarkerOpacity = 1.0f;
    /**
     * Only the low 24 bits are used, because the render code masks with 0xFFFFFF and supplies its
     * own alpha byte.
     */
    public static int   hitmarkerColor = 0xFFFFFF;

    public static boolean enableDamageIndicators = true;
    /**
     * Id for the next indicator entity, decremented after each use so ids run -10000, -10001 and
     * so on. The damage scan skips entities with negative ids, so indicators never produce damage
     * numbers of their own.
     */
    private static int nextIndicatorId = -10000;
    /**
     * Last seen health per entity id in healthsWorld. It is cleared when the world changes, as ids
     * are reused there, and an id that has left the world is dropped.
     */
    private static final Map<Integer, Float> entityHealths = new HashMap<>();
    /**
     * World that entityHealths belongs to, compared by reference each tick; a different world
     * object clears the map.
     */
    private static class_638 healthsWorld;
    /**
     * Indicator entity id mapped to its remaining ticks. An entry starts at 25 in
     * spawnDamageIndicator, and the tick handler counts it down and removes the entity at zero.
     */
    private static final Map<Integer, Integer> indicatorAges = new HashMap<>();

    public static boolean enableAmbience = false;
    public static float customTime = 18000;
    public static boolean customFog = false;
    public static float fogDistance = 50.0f;
    public static int fogColor = 0xFF8800CC;

    public static boolean showFriendLogo = true;
    public static boolean showEnemyAntiLogo = true;

    /**
     * Null means no logo is chosen. saveConfig leaves the key out when this is null, so a later
     * load keeps it null.
     */
    public static String selectedFriendLogo = null;
    public static String selectedEnemyLogo = null;

    public static float friendLogoSize = 1.0f;
    public static float friendLogoHeight = 0.0f;
    public static float friendLogoSpread = -0.7f;
    public static float friendLogoSpinSpeed = 1.0f;
    public static boolean tintFriendLogo = false;

    public static float enemyLogoSize = 1.0f;
    public static float enemyLogoHeight = 0.0f;
    public static float enemyLogoSpread = 0.7f;
    public static float enemyLogoSpinSpeed = 1.0f;
    public static boolean tintEnemyLogo = false;

    /**
     * Named pair of RGB colours without alpha; name is a human-readable label, and c1 and c2 are
     * the two end colours.
     */
    public static enum GradientTheme {
        GREEN_LIME("Зеленый -> Лайм", 0x00FF00, 0x32CD32),
        BLUE_AQUA("Синий -> Голубой", 0x0000FF, 0x00FFFF),
        RED_GOLD("Красный -> Желтый", 0xFF0000, 0xFFD700),
        PURPLE_PINK("Фиолет -> Розовый", 0x800080, 0xFF69B4);

        public final String name;
        public final int c1;
        public final int c2;
        GradientTheme(String name, int c1, int c2) { this.name = name; this.c1 = c1; this.c2 = c2; }
    }

    public static boolean enableFriendSkin = true;
    public static boolean enableEnemySkin = true;

    public static String selectedFriendSkin = null;
    public static String selectedEnemySkin = null;

    public static boolean enableViewModel = false;
    /**
     * Position offsets and scale for the left-hand view model; they are saved and loaded here but
     * not read in this class.
     */
    public static float viewModelLeftX = 0.0f, viewModelLeftY = 0.0f, viewModelLeftZ = 0.0f, viewModelLeftScale = 1.0f;
    public static float viewModelRightX = 0.0f, viewModelRightY = 0.0f, viewModelRightZ = 0.0f, viewModelRightScale = 1.0f;

    public static boolean enableHitboxFill = true;
    public static boolean enableHitboxLines = false;
    /**
     * Width and height values that are persisted with the config; no code in this class reads
     * them.
     */
    public static float hitboxWidth = 0.6f;
    public static float hitboxHeight = 1.8f;
    public static float hitboxOpacity = 0.3f;

    public static float hitboxLineOpacity = 1.0f;
    public static float hitboxLineWidth = 0.015f;
    public static boolean hitboxFillAll = false;
    public static boolean hitboxRGB = false;
    /**
     * Hitbox colours are plain RGB ints with no alpha byte, while opacity is kept in the separate
     * float fields above.
     */
    public static int friendHitboxColor = 0x00FF66;
    public static int enemyHitboxColor = 0xFF3333;
    public static int defaultHitboxColor = 0xFFFFFF;

    public static boolean itemScroller = false;
    public static int itemScrollerDelay = 50;

    public static boolean fullbright = false;
    public static boolean armorHud = true;
    public static boolean potionHud = true;
    /**
     * Selects the effect list layout: 0 draws boxed rows under a header, 1 draws taller cards with
     * a duration bar, and any other value draws compact rows without a header.
     */
    public static int potionHudStyle = 0;
    /**
     * Largest remaining duration seen for each effect type, used as the denominator of the style 1
     * duration bar. Entries last for the whole session, so an effect re-applied with a shorter
     * duration starts with a bar below full.
     */
    private static final Map<class_1291, Integer> effectMaxDurations = new HashMap<>();

    /**
     * Registered on the C key in onInitializeClient; the two divisors below are plain fields that
     * no code in this class changes.
     */
    public static class_304 zoomKey;
    public static double targetZoomDivisor = 4.0;
    public static double currentZoomDivisor = 1.0;

    public static boolean enableFriendCrit = false;
    /**
     * Count of crits for the current window. saveCritLog writes it out and it is reset when
     * fcTimer reaches 1200 ticks.
     */
    public static int friendCritCount = 0;
    /**
     * Ticks since the last flush, advanced only while enableFriendCrit is true.
     */
    private static int fcTimer = 0;
    /**
     * Top-left corner of the FriendCrit box in scaled screen pixels.
     */
    public static int fcHudX = 10;
    public static int fcHudY = 10;

    /**
     * Enforced every tick by writing the client options back to off or zero, so changes made in
     * the game's own settings do not last while these are true.
     */
    public static boolean noHurtCam = true;
    public static boolean noDynamicFov = true;
    public static boolean noItemSway = true;

    public static boolean noFire = true;
    public static boolean noScoreboard = false;
    public static boolean noBossbar = false;
    public static boolean noTotemAnim = false;
    public static boolean noWeather = false;
    public static boolean noNausea = false;
    public static boolean noBlindness = false;
    public static boolean noUnderwater = false;
    public static boolean noBlockParticles = false;
    public static boolean noShadows = false;
    public static boolean noArrows = false;
    public static boolean noHolograms = false;
    public static boolean noContainerBackground = false;
    public static boolean noSmoke = false;
    public static boolean noVignette = false;
    public static boolean noTab = false;
    public static boolean noPortal = true;
    public static boolean noPumpkin = true;

    public static boolean muteTrident = true;
    public static boolean muteWither = true;
    public static boolean muteEndPortal = true;
    public static boolean muteMusicDiscs = true;
    public static boolean muteEvents = true;
    public static boolean muteExpBottles = true;

    /**
     * Player names for each side. handleCommand lowercases names and removes a name from the
     * opposite set when adding it, but loadConfig adds stored names as they are, with neither
     * step.
     */
    public static final Set<String> friends = new HashSet<>();
    public static final Set<String> enemies = new HashSet<>();

    public static boolean enemyHelmet = false;
    public static boolean enemyChest = true;
    public static boolean enemyLegs = false;
    public static boolean enemyBoots = false;

    public static boolean friendHelmet = false;
    public static boolean friendChest = true;
    public static boolean friendLegs = false;
    public static boolean friendBoots = false;

    /**
     * Plain ints saved and loaded with the config; nothing in this class bounds them to the
     * GradientTheme values.
     */
    public static int friendThemeIndex = 0;
    public static int enemyThemeIndex = 2;

    /**
     * auctionpricer.json in the Fabric config directory; saveConfig overwrites it completely and
     * loadConfig reads it.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("auctionpricer.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static class_304 settingsKeyBinding;

    /**
     * Identifier of the 1x1 texture registered on the first tick that has a texture manager.
     */
    public static final class_2960 BLANK_TEXTURE = class_2960.method_60655("auctionpricer", "blank_white");
    /**
     * Set once the blank texture is registered, so the check and registration run only once.
     */
    private static boolean textureLoaded = false;

    @Override
    public void onInitializeClient() {
        // Runs before any key binding or callback is registered, so the first tick and frame
        // already see stored values.
        loadConfig();

        // Both key bindings share this one category.
        class_304.class_11900 myCategory = class_304.class_11900.method_74698(class_2960.method_60655("auctionpricer", "main"));

        // Right Shift by default; each press opens FriendGuiScreen when a player exists.
        settingsKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.auctionpricer.settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                myCategory
        ));

        // C by default; the binding is kept in a public field for other code to poll.
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.auctionpricer.zoom",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                myCategory
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The texture manager may still be null during init, so the texture is created lazily
            // here. The image is one pixel set to 0xFFFFFFFF and is registered under
            // BLANK_TEXTURE.
            if (!textureLoaded && client.method_1531() != null) {
                class_1011 img = new class_1011(1, 1, false);
                img.method_4305(0, 0, 0xFFFFFFFF);
                client.method_1531().method_4616(BLANK_TEXTURE, new class_1043(() -> "blank_white", img));
                textureLoaded = true;
            }

            // Repeats while method_1436 returns true, so several presses in one tick are each
            // handled. Without a player the presses are used up and nothing opens.
            while (settingsKeyBinding.method_1436()) {
                if (client.field_1724 != null) client.method_1507(new FriendGuiScreen());
            }

            if (client.field_1724 != null) {
                // Re-added every tick with duration 400 and all three flags false, so the effect
                // never runs out while the option is on.
                if (fullbright) {
                    client.field_1724.method_6092(new class_1293(class_1294.field_5925, 400, 0, false, false, false));
                } else {
                    // When the option is off, the field_5925 effect is removed only if method_5592
                    // is false on the active instance; an instance where it is true stays in
                    // place.
                    if (client.field_1724.method_6059(class_1294.field_5925)) {
                        class_1293 effect = client.field_1724.method_6112(class_1294.field_5925);
                        if (effect != null && !effect.method_5592()) {
                            client.field_1724.method_6016(class_1294.field_5925);
                        }
                    }
                }
            }

            if (client.field_1690 != null) {
                // Each option is read before it is written, so the setter runs only when the value
                // actually differs.
                if (noHurtCam && client.field_1690.method_42448().method_41753()) {
                    client.field_1690.method_42448().method_41748(false);
                }
                if (noDynamicFov) {
                    if (client.field_1690.method_42454().method_41753() > 0.0) client.field_1690.method_42454().method_41748(0.0);
                    if (client.field_1690.method_42453().method_41753() > 0.0) client.field_1690.method_42453().method_41748(0.0);
                }
            }

            if (hitmarkerTicks > 0) hitmarkerTicks--;

            if (client.field_1687 != null) {
                // Entity ids are only meaningful within one world, so a new world object drops
                // every stored health before the scan.
                if (client.field_1687 != healthsWorld) { entityHealths.clear(); healthsWorld = client.field_1687; }
                // Forgets ids that no longer resolve in the current world, which keeps the map
                // from growing with despawned entities.
                entityHealths.keySet().removeIf(id -> client.field_1687.method_8469(id) == null);
                if (enableDamageIndicators) {
                    for (class_1297 entity : client.field_1687.method_18112()) {
                        // Only living entities with non-negative ids other than the local player
                        // are tracked, which excludes the indicators spawned here.
                        if (entity instanceof class_1309 le && entity.method_5628() >= 0 && entity != client.field_1724) {
                            float currentHealth = le.method_6032();
                            // The first time an entity is seen, its previous health defaults to
                            // its current health, so no indicator appears for it. For example, a
                            // stored 20.0 and a current 14.5 give damage 5.5 and the label "-5.5".
                            float prevHealth = entityHealths.getOrDefault(le.method_5628(), currentHealth);
                            if (currentHealth < prevHealth) {
                                float damage = prevHealth - currentHealth;
                                // X and Z are jittered by up to half a block each way, and Y is
                                // 0.2 above the top of the entity's height, so hits in a row do
                                // not stack exactly.
                                spawnDamageIndicator(le.method_23317() + (Math.random() - 0.5), le.method_23318() + le.method_17682() + 0.2, le.method_23321() + (Math.random() - 0.5), damage);
                            }
                            // Stored after every check, heals included, so the next tick compares
                            // against the latest value.
                            entityHealths.put(le.method_5628(), currentHealth);
                        }
                    }
                }

                // Ids to remove are collected first and removed after the loop, because removing
                // entries while iterating entrySet would throw. Replacing the value of an existing
                // key during the loop is not a structural change, so that is allowed.
                List<Integer> toRemove = new ArrayList<>();
                for (Map.Entry<Integer, Integer> entry : indicatorAges.entrySet()) {
                    int id = entry.getKey();
                    int age = entry.getValue() - 1;
                    class_1297 e = client.field_1687.method_8469(id);
                    // Each indicator rises 0.04 per tick; starting at age 25, it moves 25 times, a
                    // total of 1.0 block, before it is discarded.
                    if (e != null) e.method_5814(e.method_23317(), e.method_23318() + 0.04, e.method_23321());
                    // An indicator whose entity has already vanished is still aged out and its
                    // entry dropped.
                    if (age <= 0) {
                        toRemove.add(id);
                        if (e != null) e.method_31472();
                    } else {
                        indicatorAges.put(id, age);
                    }
                }
                toRemove.forEach(indicatorAges::remove);
            }

            if (enableFriendCrit) {
                fcTimer++;
                // 1200 ticks at 20 ticks per second is one minute, which matches the wording of
                // the log line. The timer resets even when the count is zero, but a line is
                // written only for a positive count.
                if (fcTimer >= 1200) {
                    if (friendCritCount > 0) {
                        saveCritLog(friendCritCount);
                        friendCritCount = 0;
                    }
                    fcTimer = 0;
                }
            }
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            if (enableHitmarker && hitmarkerTicks > 0) {
                // Centre of the scaled window, so the marker stays centred at any GUI scale.
                int cx = client.method_22683().method_4486() / 2;
                int cy = client.method_22683().method_4502() / 2;
                float fadeRatio = 10.0f;
                float alpha = class_3532.method_15363(hitmarkerTicks / fadeRatio, 0.0f, 1.0f) * hitmarkerOpacity;
                // alpha * 255 is truncated to int and shifted into the top byte. At full alpha
                // this gives 0xFF, and alpha 0.5 gives 127.
                int color = ((int) (alpha * 255F) << 24) | (hitmarkerColor & 0xFFFFFF);
                int d = (int) hitmarkerDistance;
                int l = (int) hitmarkerLength;

                context.method_51448().pushMatrix();
                context.method_51448().translate(cx, cy);
                // The four axis-aligned bars drawn next are rotated 45 degrees about the centre,
                // so they form a diagonal cross.
                context.method_51448().rotate((float) Math.toRadians(45.0));

                // Each bar is one pixel thick. With d = 2 and l = 5 the left bar spans x from -7
                // to -2; the other three mirror it.
                context.method_25294(-d - l, -1, -d, 0, color);
                context.method_25294(d, -1, d + l, 0, color);
                context.method_25294(-1, -d - l, 0, -d, color);
                context.method_25294(-1, d, 0, d + l, color);

                // Popping restores the matrix, so later HUD drawing is not translated or rotated.
                context.method_51448().popMatrix();
            }

            // Drawn only when client.field_1755 is null. The box is as wide as the text plus 10
            // and 16 pixels tall, with the text inset 5 and 4.
            if (enableFriendCrit && client.field_1755 == null) {
                String text = "FriendCrit: " + friendCritCount;
                int w = client.field_1772.method_1727(text);
                context.method_25294(fcHudX, fcHudY, fcHudX + w + 10, fcHudY + 16, 0x88000000);
                context.method_51433(client.field_1772, text, fcHudX + 5, fcHudY + 4, 0xFFFF3333, true);
            }

            // Skipped while client.field_1690.field_1842 is true, as is the effect list below.
            if (armorHud && !client.field_1690.field_1842) {
                int width = client.method_22683().method_4486();
                int height = client.method_22683().method_4502();
                // Items sit 22 pixels above the bottom of the scaled screen, and each backdrop
                // extends 4 pixels past the 16-pixel item on each side.
                int hotbarY = height - 22;

                class_1799 offhand = client.field_1724.method_6079();
                if (!offhand.method_7960()) {
                    // Placed to the left of the centre strip. On a 480-wide scaled screen the
                    // offhand item is at x = 240 - 91 - 29 = 120, and the armor row starts at 240
                    // + 91 + 9 = 340.
                    int offX = (width / 2) - 91 - 29;
                    context.method_25294(offX - 4, hotbarY - 4, offX + 20, hotbarY + 20, 0x77000000);
                    context.method_51427(offhand, offX, hotbarY);
                    context.method_51431(client.field_1772, offhand, offX, hotbarY);
                }

                int armorX = (width / 2) + 91 + 9;
                class_1304[] slots = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
                boolean hasArmor = false;
                // The backdrop is drawn only if at least one of the four slots holds an item.
                for (class_1304 slot : slots) { if (!client.field_1724.method_6118(slot).method_7960()) { hasArmor = true; break; } }

                if (hasArmor) {
                    context.method_25294(armorX - 4, hotbarY - 4, armorX + 76, hotbarY + 20, 0x77000000);
                    for (class_1304 slot : slots) {
                        class_1799 stack = client.field_1724.method_6118(slot);
                        if (!stack.method_7960()) {
                            context.method_51427(stack, armorX, hotbarY);
                            context.method_51431(client.field_1772, stack, armorX, hotbarY);
                        }
                        // The x advances 20 pixels even for empty slots, so each slot keeps a
                        // fixed position in the 80-pixel box.
                        armorX += 20;
                    }
                }
            }

            if (potionHud && !client.field_1690.field_1842) {
                int potionY = 20;

                // The header appears only in style 0 and only when there is at least one effect;
                // it pushes the first row down by 22.
                if (potionHudStyle == 0 && !client.field_1724.method_6026().isEmpty()) {
                    context.method_25294(5, potionY, 145, potionY + 20, 0x77000000);
                    context.method_51433(client.field_1772, "❦", 12, potionY + 6, 0xFFAAAAAA, false);
                    context.method_51433(client.field_1772, "|", 24, potionY + 5, 0xFF555555, false);
                    context.method_51433(client.field_1772, "Potion-list", 30, potionY + 6, 0xFFDDDDDD, true);
                    potionY += 22;
                }

                for (class_1293 instance : client.field_1724.method_6026()) {
                    var effectEntry = instance.method_5579();
                    class_1291 effect = effectEntry.comp_349();
                    // Effects without a registry key get a null id, and the icon is skipped for
                    // them while the row is still drawn.
                    class_2960 rawId = effectEntry.method_40230().isPresent() ? effectEntry.method_40230().get().method_29177() : null;

                    class_5250 name = class_2561.method_43471(effect.method_5567());
                    int amp = instance.method_5578();
                    // Amplifier 0 adds no suffix. In style 1, amplifier 1 appends " 2"; other
                    // styles append the translated text of the key "potion.potency.1".
                    if (amp > 0) {
                        if (potionHudStyle == 1) {
                            name.method_27693(" ").method_27693(String.valueOf(amp + 1));
                        } else {
                            name.method_27693(" ").method_27693(class_2561.method_43471("potion.potency." + amp).getString());
                        }
                    }

                    // Effects whose method_18792 equals class_4081.field_18272 are drawn red;
                    // every other category is drawn white.
                    int textColor = effect.method_18792() == class_4081.field_18272 ? 0xFFFF5555 : 0xFFFFFFFF;
                    int durationTicks = instance.method_5584();

                    int maxDuration = effectMaxDurations.getOrDefault(effect, durationTicks);
                    // The stored maximum is raised when the current duration is larger, and
                    // replaced when it is zero. For example, a first sighting at 600 ticks stores
                    // 600; a later 300 then draws a half-full bar.
                    if (durationTicks > maxDuration || maxDuration == 0) {
                        maxDuration = durationTicks;
                    }
                    effectMaxDurations.put(effect, maxDuration);

                    String timeStr = "∞";
                    // Durations that method_48559 flags are shown as "∞". Otherwise the ticks are
                    // divided by 20 into seconds, so 1250 ticks is 62 s, shown as "1:02", or
                    // "01:02" in style 1.
                    if (!instance.method_48559()) {
                        int seconds = durationTicks / 20;
                        if (potionHudStyle == 1) {
                            timeStr = String.format("%02d:%02d", seconds / 60, seconds % 60);
                        } else {
                            timeStr = String.format("%d:%02d", seconds / 60, seconds % 60);
                        }
                    }

                    if (potionHudStyle == 0) {
                        int boxWidth = 140;
                        int boxHeight = 20;
                        context.method_25294(5, potionY, 5 + boxWidth, potionY + boxHeight, 0x77000000);

                        if (rawId != null) {
                            class_2960 textureId = class_2960.method_60655(rawId.method_12836(), "textures/mob_effect/" + rawId.method_12832() + ".png");
                            // A failure while drawing the icon is caught here, so only the icon is
                            // lost and the row's text still draws.
                            try { context.method_25302(class_10799.field_56883, textureId, 8, potionY + 1, 0.0f, 0.0f, 18, 18, 18, 18, 18, 18); } catch (Exception ignored) {}
                        }

                        context.method_51433(client.field_1772, "|", 28, potionY + 5, 0xFF555555, false);
                        context.method_51439(client.field_1772, name, 34, potionY + 6, textColor, true);

                        int timeWidth = client.field_1772.method_1727(timeStr);
                        // Right-aligned with a 6-pixel margin; the x is 145 minus the text width
                        // minus 6.
                        context.method_51433(client.field_1772, timeStr, 5 + boxWidth - timeWidth - 6, potionY + 6, 0xFFAAAAAA, true);
                        potionY += boxHeight + 2;

                    } else if (potionHudStyle == 1) {
                        int boxWidth = 120;
                        int boxHeight = 32;
                        context.method_25294(5, potionY, 5 + boxWidth, potionY + boxHeight, 0x77000000);

                        // The effect's RGB colour from method_5556 is forced to opaque by OR-ing
                        // in a full alpha byte.
                        int barColor = 0xFF000000 | effect.method_5556();

                        if (!instance.method_48559() && maxDuration > 0) {
                            // The ratio is clamped to [0, 1] and scales the 120-pixel box width,
                            // so 300 of 600 ticks draws a 60-pixel bar along the bottom 2 pixels.
                            float progress = class_3532.method_15363((float) durationTicks / maxDuration, 0f, 1f);
                            int barWidth = (int) (boxWidth * progress);
                            context.method_25294(5, potionY + boxHeight - 2, 5 + barWidth, potionY + boxHeight, barColor);
                        } else {
                            context.method_25294(5, potionY + boxHeight - 2, 5 + boxWidth, potionY + boxHeight, barColor);
                        }

                        if (rawId != null) {
                            class_2960 textureId = class_2960.method_60655(rawId.method_12836(), "textures/mob_effect/" + rawId.method_12832() + ".png");
                            try { context.method_25302(class_10799.field_56883, textureId, 10, potionY + 7, 0.0f, 0.0f, 18, 18, 18, 18, 18, 18); } catch (Exception ignored) {}
                        }

                        context.method_51439(client.field_1772, name, 35, potionY + 6, textColor, true);
                        context.method_51433(client.field_1772, timeStr, 35, potionY + 18, 0xFFAAAAAA, true);

                        potionY += boxHeight + 4;

                    } else {
                        int boxWidth = 130;
                        int boxHeight = 22;
                        context.method_25294(5, potionY, 5 + boxWidth, potionY + boxHeight, 0x77000000);

                        if (rawId != null) {
                            class_2960 textureId = class_2960.method_60655(rawId.method_12836(), "textures/mob_effect/" + rawId.method_12832() + ".png");
                            try { context.method_25302(class_10799.field_56883, textureId, 8, potionY + 3, 0.0f, 0.0f, 18, 18, 18, 18, 18, 18); } catch (Exception ignored) {}
                        }

                        context.method_51439(client.field_1772, name, 30, potionY + 7, textColor, true);

                        int timeWidth = client.field_1772.method_1727(timeStr);
                        context.method_51433(client.field_1772, timeStr, 5 + boxWidth - timeWidth - 5, potionY + 7, 0xFFAAAAAA, true);

                        potionY += boxHeight + 3;
                    }
                }
            }
        });

        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            // Matching is case-insensitive and ignores leading spaces. Any message that starts
            // with the prefix matches, including longer words such as ".friendly", and returning
            // false stops the message from being sent to chat.
            String msgLower = message.toLowerCase().trim();
            if (msgLower.startsWith(".friend")) { handleCommand(message, true); return false; }
            if (msgLower.startsWith(".vrag")) { handleCommand(message, false); return false; }
            return true;
        });
    }

    /**
     * Builds a class_1531 entity at the given position and adds it to the client world only; the
     * negative id from nextIndicatorId keeps it out of the damage scan. Returns early when there
     * is no world.
     */
    private static void spawnDamageIndicator(double x, double y, double z, float damage) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        class_1531 stand = new class_1531(client.field_1687, x, y, z);
        stand.method_5838(nextIndicatorId--);
        // Locale.US fixes the decimal separator to a point and one decimal place, so damage 5.5
        // always renders as "-5.5".
        String formatted = String.format(Locale.US, "-%.1f", damage);
        stand.method_5665(class_2561.method_43470(formatted).method_27694(s -> s.method_36139(0xFF3333)));
        stand.method_5880(true);
        stand.method_5648(true);
        stand.method_5875(true);
        client.field_1687.method_53875(stand);
        // 25 ticks of life; the tick handler counts this down, raises the entity, and removes it
        // at zero.
        indicatorAges.put(stand.method_5628(), 25);
    }

    /**
     * Appends one timestamped line to friend_crits.txt in the game directory, creating the file on
     * first use. Any I/O failure is swallowed and the count is lost.
     */
    private static void saveCritLog(int count) {
        try {
            Path logPath = FabricLoader.getInstance().getGameDir().resolve("friend_crits.txt");
            String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String logLine = "[" + time + "] Критов по друзьям за 1 минуту: " + count + "\n";
            Files.writeString(logPath, logLine, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (Exception ignored) {}
    }

    private static void handleCommand(String fullMessage, boolean isFriend) {
        // Splitting the trimmed message on whitespace makes parts[0] the prefix word, parts[1] the
        // subcommand and parts[2] the name; any further words are ignored.
        String[] parts = fullMessage.trim().split("\\s+");
        String prefix = isFriend ? ".friend" : ".vrag";
        String typeName = isFriend ? "ДРУЗЬЯ" : "ВРАГИ";
        Set<String> targetSet = isFriend ? friends : enemies;
        Set<String> oppositeSet = isFriend ? enemies : friends;
        // A bare prefix prints the usage line; an unknown subcommand falls through the switch and
        // does nothing.
        if (parts.length == 1) { sendMessage("§e[PvP Mod] Использование: " + prefix + " <add|remove|list|clear> [ник]"); return; }
        switch (parts[1].toLowerCase()) {
            // HashSet iteration order is unspecified, so the list order can vary between calls.
            case "list": sendMessage("§b--- Списки " + typeName + " --- \n§f" + (targetSet.isEmpty() ? "Пусто" : String.join(", ", targetSet))); break;
            case "clear": targetSet.clear(); saveConfig(); sendMessage("§a[PvP Mod] Список " + typeName + " очищен!"); break;
            case "add":
                // Without a name the command is dropped silently, with no usage message.
                if (parts.length < 3) return;
                String name = parts[2].toLowerCase();
                class_310 client = class_310.method_1551();
                // The local player's own name, compared in lowercase, is silently refused.
                if (client.field_1724 != null && name.equals(client.field_1724.method_5477().getString().toLowerCase())) return;
                // Removing the name from the opposite set keeps a name added by command out of
                // both lists at once; the config is saved after every successful add.
                targetSet.add(name); oppositeSet.remove(name); saveConfig(); sendMessage("§a[PvP Mod] Игрок " + name + " добавлен в " + typeName + "."); break;
            // Saves only when the name was present, and gives no chat feedback either way.
            case "remove": if (parts.length < 3) return; if (targetSet.remove(parts[2].toLowerCase())) saveConfig(); break;
        }
    }

    /**
     * Shows text to the local player only, without sending anything; with no player it does
     * nothing.
     */
    private static void sendMessage(String text) { if (class_310.method_1551().field_1724 != null) class_310.method_1551().field_1724.method_7353(class_2561.method_43470(text), false); }

    /**
     * Builds one JSON object from the persisted fields and overwrites the config file. Runtime
     * counters such as hitmarkerTicks, friendCritCount and the zoom divisors are not written. Null
     * logo and skin names are left out instead of being written as null.
     */
    public static void saveConfig() {
        try {
            JsonObject json = new JsonObject();

            JsonArray friendsArr = new JsonArray();
            for (String f : friends) friendsArr.add(f);
            json.add("friends_list", friendsArr);

            JsonArray enemiesArr = new JsonArray();
            for (String e : enemies) enemiesArr.add(e);
            json.add("enemies_list", enemiesArr);

            json.addProperty("enableHitmarker", enableHitmarker);

            json.addProperty("hitmarkerDistance", hitmarkerDistance);
            json.addProperty("hitmarkerLength", hitmarkerLength);
            json.addProperty("hitmarkerOpacity", hitmarkerOpacity);
            json.addProperty("hitmarkerColor", hitmarkerColor);

            json.addProperty("enableDamageIndicators", enableDamageIndicators);
            json.addProperty("enableAmbience", enableAmbience);
            json.addProperty("customTime", customTime);
            json.addProperty("customFog", customFog);
            json.addProperty("fogDistance", fogDistance);
            json.addProperty("fogColor", fogColor);
            json.addProperty("fullbright", fullbright);
            json.addProperty("armorHud", armorHud);
            json.addProperty("potionHud", potionHud);
            json.addProperty("potionHudStyle", potionHudStyle);
            json.addProperty("noPortal", noPortal);
            json.addProperty("noPumpkin", noPumpkin);
            json.addProperty("streamerMode", streamerMode);
            json.addProperty("enableFriendCrit", enableFriendCrit);

            json.addProperty("showFriendLogo", showFriendLogo);
            json.addProperty("showEnemyAntiLogo", showEnemyAntiLogo);
            if (selectedFriendLogo != null) json.addProperty("selectedFriendLogo", selectedFriendLogo);
            if (selectedEnemyLogo != null) json.addProperty("selectedEnemyLogo", selectedEnemyLogo);

            json.addProperty("friendLogoSize", friendLogoSize);
            json.addProperty("friendLogoHeight", friendLogoHeight);
            json.addProperty("friendLogoSpread", friendLogoSpread);
            json.addProperty("friendLogoSpinSpeed", friendLogoSpinSpeed);
            json.addProperty("tintFriendLogo", tintFriendLogo);

            json.addProperty("enemyLogoSize", enemyLogoSize);
            json.addProperty("enemyLogoHeight", enemyLogoHeight);
            json.addProperty("enemyLogoSpread", enemyLogoSpread);
            json.addProperty("enemyLogoSpinSpeed", enemyLogoSpinSpeed);
            json.addProperty("tintEnemyLogo", tintEnemyLogo);

            json.addProperty("enableFriendSkin", enableFriendSkin);
            json.addProperty("enableEnemySkin", enableEnemySkin);
            if (selectedFriendSkin != null) json.addProperty("selectedFriendSkin", selectedFriendSkin);
            if (selectedEnemySkin != null) json.addProperty("selectedEnemySkin", selectedEnemySkin);

            json.addProperty("enableViewModel", enableViewModel);
            json.addProperty("viewModelLeftX", viewModelLeftX);
            json.addProperty("viewModelLeftY", viewModelLeftY);
            json.addProperty("viewModelLeftZ", viewModelLeftZ);
            json.addProperty("viewModelLeftScale", viewModelLeftScale);
            json.addProperty("viewModelRightX", viewModelRightX);
            json.addProperty("viewModelRightY", viewModelRightY);
            json.addProperty("viewModelRightZ", viewModelRightZ);
            json.addProperty("viewModelRightScale", viewModelRightScale);

            json.addProperty("enableHitboxFill", enableHitboxFill);
            json.addProperty("hitboxOpacity", hitboxOpacity);
            json.addProperty("enableHitboxLines", enableHitboxLines);
            json.addProperty("hitboxWidth", hitboxWidth);
            json.addProperty("hitboxHeight", hitboxHeight);

            json.addProperty("hitboxLineOpacity", hitboxLineOpacity);
            json.addProperty("hitboxLineWidth", hitboxLineWidth);
            json.addProperty("hitboxFillAll", hitboxFillAll);
            json.addProperty("hitboxRGB", hitboxRGB);
            json.addProperty("friendHitboxColor", friendHitboxColor);
            json.addProperty("enemyHitboxColor", enemyHitboxColor);
            json.addProperty("defaultHitboxColor", defaultHitboxColor);

            json.addProperty("itemScroller", itemScroller);
            json.addProperty("itemScrollerDelay", itemScrollerDelay);

            json.addProperty("noHurtCam", noHurtCam);
            json.addProperty("noDynamicFov", noDynamicFov);
            json.addProperty("noItemSway", noItemSway);

            json.addProperty("noFire", noFire);
            json.addProperty("noScoreboard", noScoreboard);
            json.addProperty("noBossbar", noBossbar);
            json.addProperty("noTotemAnim", noTotemAnim);
            json.addProperty("noWeather", noWeather);
            json.addProperty("noNausea", noNausea);
            json.addProperty("noBlindness", noBlindness);
            json.addProperty("noUnderwater", noUnderwater);
            json.addProperty("noBlockParticles", noBlockParticles);
            json.addProperty("noShadows", noShadows);
            json.addProperty("noArrows", noArrows);
            json.addProperty("noHolograms", noHolograms);
            json.addProperty("noContainerBackground", noContainerBackground);
            json.addProperty("noSmoke", noSmoke);
            json.addProperty("noVignette", noVignette);
            json.addProperty("noTab", noTab);

            json.addProperty("muteTrident", muteTrident);
            json.addProperty("muteWither", muteWither);
            json.addProperty("muteEndPortal", muteEndPortal);
            json.addProperty("muteMusicDiscs", muteMusicDiscs);
            json.addProperty("muteEvents", muteEvents);
            json.addProperty("muteExpBottles", muteExpBottles);

            json.addProperty("enemyHelmet", enemyHelmet);
            json.addProperty("enemyChest", enemyChest);
            json.addProperty("enemyLegs", enemyLegs);
            json.addProperty("enemyBoots", enemyBoots);

            json.addProperty("friendHelmet", friendHelmet);
            json.addProperty("friendChest", friendChest);
            json.addProperty("friendLegs", friendLegs);
            json.addProperty("friendBoots", friendBoots);

            json.addProperty("friendThemeIndex", friendThemeIndex);
            json.addProperty("enemyThemeIndex", enemyThemeIndex);

            // Opening the writer with default options truncates the old file, and
            // try-with-resources closes it even if serialization fails.
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) { GSON.toJson(json, writer); }
        } catch (Exception ignored) {}
    }

    /**
     * A missing file keeps every default. Each key is optional, so a file without some keys leaves
     * those fields unchanged. A parse or type error aborts the remaining reads: fields read before
     * it keep the loaded values, and later fields keep their current ones. A file holding only
     * JSON null makes fromJson return null, which throws and is caught.
     */
    public static void loadConfig() {
        if (!Files.exists(CONFIG_PATH)) return;
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);

            // A present list replaces the whole set, so an empty array clears it; names are added
            // exactly as stored.
            if (json.has("friends_list")) { friends.clear(); json.getAsJsonArray("friends_list").forEach(element -> friends.add(element.getAsString())); }
            if (json.has("enemies_list")) { enemies.clear(); json.getAsJsonArray("enemies_list").forEach(element -> enemies.add(element.getAsString())); }

            if (json.has("enableHitmarker")) enableHitmarker = json.get("enableHitmarker").getAsBoolean();

            if (json.has("hitmarkerDistance")) hitmarkerDistance = json.get("hitmarkerDistance").getAsFloat();
            if (json.has("hitmarkerLength")) hitmarkerLength = json.get("hitmarkerLength").getAsFloat();
            if (json.has("hitmarkerOpacity")) hitmarkerOpacity = json.get("hitmarkerOpacity").getAsFloat();
            if (json.has("hitmarkerColor")) hitmarkerColor = json.get("hitmarkerColor").getAsInt();

            if (json.has("enableDamageIndicators")) enableDamageIndicators = json.get("enableDamageIndicators").getAsBoolean();
            if (json.has("enableAmbience")) enableAmbience = json.get("enableAmbience").getAsBoolean();
            if (json.has("customTime")) customTime = json.get("customTime").getAsFloat();
            if (json.has("customFog")) customFog = json.get("customFog").getAsBoolean();
            if (json.has("fogDistance")) fogDistance = json.get("fogDistance").getAsFloat();
            if (json.has("fogColor")) fogColor = json.get("fogColor").getAsInt();
            if (json.has("fullbright")) fullbright = json.get("fullbright").getAsBoolean();
            if (json.has("armorHud")) armorHud = json.get("armorHud").getAsBoolean();
            if (json.has("potionHud")) potionHud = json.get("potionHud").getAsBoolean();
            if (json.has("potionHudStyle")) potionHudStyle = json.get("potionHudStyle").getAsInt();
            if (json.has("noPortal")) noPortal = json.get("noPortal").getAsBoolean();
            if (json.has("noPumpkin")) noPumpkin = json.get("noPumpkin").getAsBoolean();
            if (json.has("streamerMode")) streamerMode = json.get("streamerMode").getAsBoolean();
            if (json.has("enableFriendCrit")) enableFriendCrit = json.get("enableFriendCrit").getAsBoolean();

            if (json.has("showFriendLogo")) showFriendLogo = json.get("showFriendLogo").getAsBoolean();
            if (json.has("showEnemyAntiLogo")) showEnemyAntiLogo = json.get("showEnemyAntiLogo").getAsBoolean();
            if (json.has("selectedFriendLogo")) selectedFriendLogo = json.get("selectedFriendLogo").getAsString();
            if (json.has("selectedEnemyLogo")) selectedEnemyLogo = json.get("selectedEnemyLogo").getAsString();

            if (json.has("friendLogoSize")) friendLogoSize = json.get("friendLogoSize").getAsFloat();
            if (json.has("friendLogoHeight")) friendLogoHeight = json.get("friendLogoHeight").getAsFloat();
            if (json.has("friendLogoSpread")) friendLogoSpread = json.get("friendLogoSpread").getAsFloat();
            if (json.has("friendLogoSpinSpeed")) friendLogoSpinSpeed = json.get("friendLogoSpinSpeed").getAsFloat();
            if (json.has("tintFriendLogo")) tintFriendLogo = json.get("tintFriendLogo").getAsBoolean();

            if (json.has("enemyLogoSize")) enemyLogoSize = json.get("enemyLogoSize").getAsFloat();
            if (json.has("enemyLogoHeight")) enemyLogoHeight = json.get("enemyLogoHeight").getAsFloat();
            if (json.has("enemyLogoSpread")) enemyLogoSpread = json.get("enemyLogoSpread").getAsFloat();
            if (json.has("enemyLogoSpinSpeed")) enemyLogoSpinSpeed = json.get("enemyLogoSpinSpeed").getAsFloat();
            if (json.has("tintEnemyLogo")) tintEnemyLogo = json.get("tintEnemyLogo").getAsBoolean();

            if (json.has("enableFriendSkin")) enableFriendSkin = json.get("enableFriendSkin").getAsBoolean();
            if (json.has("enableEnemySkin")) enableEnemySkin = json.get("enableEnemySkin").getAsBoolean();
            if (json.has("selectedFriendSkin")) selectedFriendSkin = json.get("selectedFriendSkin").getAsString();
            if (json.has("selectedEnemySkin")) selectedEnemySkin = json.get("selectedEnemySkin").getAsString();

            if (json.has("enableViewModel")) enableViewModel = json.get("enableViewModel").getAsBoolean();
            if (json.has("viewModelLeftX")) viewModelLeftX = json.get("viewModelLeftX").getAsFloat();
            if (json.has("viewModelLeftY")) viewModelLeftY = json.get("viewModelLeftY").getAsFloat();
            if (json.has("viewModelLeftZ")) viewModelLeftZ = json.get("viewModelLeftZ").getAsFloat();
            if (json.has("viewModelLeftScale")) viewModelLeftScale = json.get("viewModelLeftScale").getAsFloat();
            if (json.has("viewModelRightX")) viewModelRightX = json.get("viewModelRightX").getAsFloat();
            if (json.has("viewModelRightY")) viewModelRightY = json.get("viewModelRightY").getAsFloat();
            if (json.has("viewModelRightZ")) viewModelRightZ = json.get("viewModelRightZ").getAsFloat();
            if (json.has("viewModelRightScale")) viewModelRightScale = json.get("viewModelRightScale").getAsFloat();

            if (json.has("enableHitboxFill")) enableHitboxFill = json.get("enableHitboxFill").getAsBoolean();
            if (json.has("hitboxOpacity")) hitboxOpacity = json.get("hitboxOpacity").getAsFloat();
            if (json.has("enableHitboxLines")) enableHitboxLines = json.get("enableHitboxLines").getAsBoolean();
            if (json.has("hitboxWidth")) hitboxWidth = json.get("hitboxWidth").getAsFloat();
            if (json.has("hitboxHeight")) hitboxHeight = json.get("hitboxHeight").getAsFloat();

            if (json.has("hitboxLineOpacity")) hitboxLineOpacity = json.get("hitboxLineOpacity").getAsFloat();
            if (json.has("hitboxLineWidth")) hitboxLineWidth = json.get("hitboxLineWidth").getAsFloat();
            if (json.has("hitboxFillAll")) hitboxFillAll = json.get("hitboxFillAll").getAsBoolean();
            if (json.has("hitboxRGB")) hitboxRGB = json.get("hitboxRGB").getAsBoolean();
            if (json.has("friendHitboxColor")) friendHitboxColor = json.get("friendHitboxColor").getAsInt();
            if (json.has("enemyHitboxColor")) enemyHitboxColor = json.get("enemyHitboxColor").getAsInt();
            if (json.has("defaultHitboxColor")) defaultHitboxColor = json.get("defaultHitboxColor").getAsInt();

            if (json.has("itemScroller")) itemScroller = json.get("itemScroller").getAsBoolean();
            if (json.has("itemScrollerDelay")) itemScrollerDelay = json.get("itemScrollerDelay").getAsInt();

            if (json.has("noHurtCam")) noHurtCam = json.get("noHurtCam").getAsBoolean();
            if (json.has("noDynamicFov")) noDynamicFov = json.get("noDynamicFov").getAsBoolean();
            if (json.has("noItemSway")) noItemSway = json.get("noItemSway").getAsBoolean();

            if (json.has("noFire")) noFire = json.get("noFire").getAsBoolean();
            if (json.has("noScoreboard")) noScoreboard = json.get("noScoreboard").getAsBoolean();
            if (json.has("noBossbar")) noBossbar = json.get("noBossbar").getAsBoolean();
            if (json.has("noTotemAnim")) noTotemAnim = json.get("noTotemAnim").getAsBoolean();
            if (json.has("noWeather")) noWeather = json.get("noWeather").getAsBoolean();
            if (json.has("noNausea")) noNausea = json.get("noNausea").getAsBoolean();
            if (json.has("noBlindness")) noBlindness = json.get("noBlindness").getAsBoolean();
            if (json.has("noUnderwater")) noUnderwater = json.get("noUnderwater").getAsBoolean();
            if (json.has("noBlockParticles")) noBlockParticles = json.get("noBlockParticles").getAsBoolean();
            if (json.has("noShadows")) noShadows = json.get("noShadows").getAsBoolean();
            if (json.has("noArrows")) noArrows = json.get("noArrows").getAsBoolean();
            if (json.has("noHolograms")) noHolograms = json.get("noHolograms").getAsBoolean();
            if (json.has("noContainerBackground")) noContainerBackground = json.get("noContainerBackground").getAsBoolean();
            if (json.has("noSmoke")) noSmoke = json.get("noSmoke").getAsBoolean();
            if (json.has("noVignette")) noVignette = json.get("noVignette").getAsBoolean();
            if (json.has("noTab")) noTab = json.get("noTab").getAsBoolean();

            if (json.has("muteTrident")) muteTrident = json.get("muteTrident").getAsBoolean();
            if (json.has("muteWither")) muteWither = json.get("muteWither").getAsBoolean();
            if (json.has("muteEndPortal")) muteEndPortal = json.get("muteEndPortal").getAsBoolean();
            if (json.has("muteMusicDiscs")) muteMusicDiscs = json.get("muteMusicDiscs").getAsBoolean();
            if (json.has("muteEvents")) muteEvents = json.get("muteEvents").getAsBoolean();
            if (json.has("muteExpBottles")) muteExpBottles = json.get("muteExpBottles").getAsBoolean();

            if (json.has("enemyHelmet")) enemyHelmet = json.get("enemyHelmet").getAsBoolean();
            if (json.has("enemyChest")) enemyChest = json.get("enemyChest").getAsBoolean();
            if (json.has("enemyLegs")) enemyLegs = json.get("enemyLegs").getAsBoolean();
            if (json.has("enemyBoots")) enemyBoots = json.get("enemyBoots").getAsBoolean();

            if (json.has("friendHelmet")) friendHelmet = json.get("friendHelmet").getAsBoolean();
            if (json.has("friendChest")) friendChest = json.get("friendChest").getAsBoolean();
            if (json.has("friendLegs")) friendLegs = json.get("friendLegs").getAsBoolean();
            if (json.has("friendBoots")) friendBoots = json.get("friendBoots").getAsBoolean();

            if (json.has("friendThemeIndex")) friendThemeIndex = json.get("friendThemeIndex").getAsInt();
            if (json.has("enemyThemeIndex")) enemyThemeIndex = json.get("enemyThemeIndex").getAsInt();
        } catch (Exception ignored) {}
    }
}
