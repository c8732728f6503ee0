/*
 * Drives chat lines through Game.chat, which captures what the client prints, and checks both
 * PriceTracker's static friend and enemy sets and the JSON config file on disk. The other two
 * tests save settings with saveConfig, overwrite them in memory, and read them back with
 * loadConfig. They also cover files that hold only some keys, a value of the wrong type, and no
 * file at all. All tests share PriceTracker's static fields and one config path, so each first
 * clears or sets the fields it asserts on.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The chat commands and the settings file. */
class ChatAndSettingsFileTest {
    /**
     * The path saveConfig writes and loadConfig reads, relative to the working directory; Game's
     * startup deletes any config folder there.
     */
    static final Path FILE = Path.of("config/auctionpricer.json");

    /** The game starts with a clean config folder: start it before writing there. */
    @BeforeAll
    static void start() { assertNotNull(Game.client); }

    @Test
    void friendAndVragCommandsKeepTheListsAndTheFile() throws Exception {
        PriceTracker.friends.clear();
        PriceTracker.enemies.clear();
        // A command word with no action answers with the usage line and is not sent as chat.
        assertEquals("[PvP Mod] Использование: .friend <add|remove|list|clear> [ник]", Game.chat(".friend"));
        // The command word matches regardless of case, and the name is stored lowercase, so "Bob"
        // is reported and kept as "bob".
        assertEquals("[PvP Mod] Игрок bob добавлен в ВРАГИ.", Game.chat(".VRAG add Bob"));
        // Adding a name that is in the enemy set moves it: the next assertions find it only among
        // friends.
        assertEquals("[PvP Mod] Игрок bob добавлен в ДРУЗЬЯ.", Game.chat(".friend add bob"));
        assertEquals(Set.of("bob"), PriceTracker.friends);
        assertEquals(Set.of(), PriceTracker.enemies, "a name is in one list at most");
        // Each change to a list is written to the config file straight away, with the name as a
        // quoted JSON string.
        assertTrue(Files.readString(FILE).contains("\"bob\""));
        assertEquals("--- Списки ДРУЗЬЯ --- \nbob", Game.chat(".friend list"));

        // The local player's own name, here in another case than the "Player" the game was started
        // with, is refused with no output; so is add with no name.
        assertEquals("", Game.chat(".friend add PLAYER"), "the player's own name");
        assertEquals("", Game.chat(".friend add"));
        assertEquals(Set.of("bob"), PriceTracker.friends);

        // Remove lowercases its argument too, prints nothing, and rewrites the file without the
        // name.
        assertEquals("", Game.chat(".friend remove BOB"));
        assertFalse(Files.readString(FILE).contains("\"bob\""));
        Game.chat(".vrag add eve");
        assertEquals("[PvP Mod] Список ВРАГИ очищен!", Game.chat(".vrag clear"));
        assertEquals("--- Списки ВРАГИ --- \nПусто", Game.chat(".vrag list"));

        // A line that is not a command goes out as ordinary chat and shows as the player's
        // message.
        assertEquals("<Player> hello", Game.chat("hello"));
    }

    @Test
    void everySettingIsSavedAndReadBack() {
        PriceTracker.hitboxOpacity = 0.7f;
        PriceTracker.friends.clear();
        PriceTracker.friends.add("ann");
        PriceTracker.selectedFriendLogo = "mine.png";
        // The float, set and string fields are saved together, then each is overwritten so that
        // only loadConfig can bring the saved values back.
        PriceTracker.saveConfig();
        PriceTracker.hitboxOpacity = 0.1f;
        PriceTracker.friends.clear();
        PriceTracker.selectedFriendLogo = null;
        PriceTracker.loadConfig();
        assertEquals(0.7f, PriceTracker.hitboxOpacity);
        assertEquals(Set.of("ann"), PriceTracker.friends);
        assertEquals("mine.png", PriceTracker.selectedFriendLogo);
    }

    @Test
    void absentKeysKeepTheirValuesAndABadValueStopsTheRest() throws Exception {
        PriceTracker.hitboxOpacity = 0.7f;
        PriceTracker.noBossbar = false;
        // A file with one key sets only that field; hitboxOpacity keeps 0.7.
        Files.writeString(FILE, "{\"noBossbar\": true}");
        PriceTracker.loadConfig();
        assertTrue(PriceTracker.noBossbar);
        assertEquals(0.7f, PriceTracker.hitboxOpacity);

        PriceTracker.enableHitmarker = true;
        // Keys are applied in file order: enableHitmarker becomes false, hitmarkerDistance holds a
        // string where a number is expected, and loading stops there, so noBossbar keeps true from
        // the previous load instead of taking false.
        Files.writeString(FILE, "{\"enableHitmarker\": false, \"hitmarkerDistance\": \"far\", \"noBossbar\": false}");
        PriceTracker.loadConfig();
        assertFalse(PriceTracker.enableHitmarker);
        assertTrue(PriceTracker.noBossbar, "keys after the bad one are not read");

        Files.delete(FILE);
        PriceTracker.loadConfig();
        assertTrue(PriceTracker.noBossbar, "no file keeps what is set");
        // Puts back the flags changed here, since PriceTracker's static fields carry over to every
        // later test in the run.
        PriceTracker.noBossbar = false;
        PriceTracker.enableHitmarker = true;
    }
}
