// Stand-in for the game: the session, with the player's name.
package net.minecraft;

public record class_320(String method_1676) {}
