// Stand-in for the game: whether an effect harms or helps.
package net.minecraft;

public enum class_4081 { BENEFICIAL, field_18272 }
