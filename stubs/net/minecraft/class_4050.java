// Stand-in for the game: an entity's pose; the stand-in's entities only stand.
package net.minecraft;

public enum class_4050 { STANDING }
