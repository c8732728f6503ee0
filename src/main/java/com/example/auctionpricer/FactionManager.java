/*
 * Keeps two static sets of player names, matched exactly by string equality. Adding a name to one
 * set first removes it from the other, so no name sits in both.
 */
package com.example.auctionpricer;

import java.util.HashSet;
import java.util.Set;

public class FactionManager {
    /**
     * Duplicate adds change nothing, and removing an absent name is a no-op.
     */
    private static final Set<String> ussrPlayers = new HashSet<>();
    private static final Set<String> ssPlayers = new HashSet<>();

    public static void addUssr(String playerName) {
        ssPlayers.remove(playerName);
        ussrPlayers.add(playerName);
    }

    public static void addSs(String playerName) {
        ussrPlayers.remove(playerName);
        ssPlayers.add(playerName);
    }

    public static void removePlayer(String playerName) {
        ussrPlayers.remove(playerName);
        ssPlayers.remove(playerName);
    }

    public static boolean isUssr(String playerName) {
        return ussrPlayers.contains(playerName);
    }

    public static boolean isSs(String playerName) {
        return ssPlayers.contains(playerName);
    }
}
